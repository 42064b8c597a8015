/*
 * Declares a servlet that adds nothing to CenBdiServlet and inherits all its behavior.
 */
package com.cydenex.ocen.shp.servlets;

import com.cydenex.ocen.bdi.comun.servlets.CenBdiServlet;

public class CenBdiShpNomDeleteNominationServlet extends CenBdiServlet {

}
