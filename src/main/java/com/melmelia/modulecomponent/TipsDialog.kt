/*
 * Declares TipsDialog as a class with no members.
 */
package com.melmelia.modulecomponent

class TipsDialog
