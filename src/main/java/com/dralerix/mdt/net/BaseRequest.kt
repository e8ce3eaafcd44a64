/*
 * Declares an empty class with no constructor parameters, properties or methods.
 */
package com.dralerix.mdt.net

class BaseRequest
