/*
 * Holds the name XlDataRepository passes when XlDatabase is first opened.
 */
package com.dralerix.common.db

object DbCommonUtils {

	var DB_NAME=""



}
