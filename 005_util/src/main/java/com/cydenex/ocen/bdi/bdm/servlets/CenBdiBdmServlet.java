package com.cydenex.ocen.bdi.bdm.servlets;

import isf.servlets.BaseServlet;

/**
 * Servlet de los servicios de medidas del BDM (lecturas de medidas: CenBdmMeasureReadingSession).
 * Toda la atencion de peticiones (servicios del fichero .services de esta clase, respuesta o
 * elemento de error) la hace BaseServlet.
 */
public class CenBdiBdmServlet extends BaseServlet {

}
