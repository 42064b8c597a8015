/*
 * Servlet that adds nothing to BaseServlet, so all its behavior is inherited.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.BaseServlet;

public class CenBdiNominationServlet extends BaseServlet {

}
