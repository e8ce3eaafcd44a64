/*
 * Marker interface for model types, with no members.
 */
package com.fh.baselib.mvp

interface BaseModel
