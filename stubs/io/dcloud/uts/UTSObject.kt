// Stand-in for the app's UTS runtime (io.dcloud.uts): the base class of objects handed to JS.
package io.dcloud.uts

open class UTSObject
