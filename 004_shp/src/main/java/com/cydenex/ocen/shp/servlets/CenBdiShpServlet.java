/*
 * Declares a servlet that adds nothing to BaseServlet and inherits all its behavior.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.BaseServlet;

public class CenBdiShpServlet extends BaseServlet {

}
