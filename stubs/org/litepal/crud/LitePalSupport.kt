// Stand-in for LitePal (not served): the base of storable entities; no members are called.
package org.litepal.crud

/**
 * Empty in this stub, unlike LitePal's class, which provides save() and delete().
 */
abstract class LitePalSupport
