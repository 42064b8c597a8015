/*
 * Adds no members; all servlet behaviour comes from BaseServlet.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.BaseServlet;

public class CenShpGcServlet extends BaseServlet {
}
