/*
 * Declares an empty class with no members or behavior.
 */
package com.daltetia.kdemo.net

class BaseRequest
