/*
 * Route paths for the visit sort, patient search and sort-search screens.
 */
package com.dralerix.visit.router

object RouteUrlVisit {

     //分诊排序
     const val visitSort = "/visit/sort"
     //患者搜索
     const val visitSearch = "/visit/search"
     //节点排序的患者搜索
     const val visitSortSearch = "/visit/sortSearch"

}
