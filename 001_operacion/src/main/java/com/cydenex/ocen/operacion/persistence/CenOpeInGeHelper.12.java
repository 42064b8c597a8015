package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.helper.CenBdiComunHelper;
import com.cydenex.ocen.bdi.comun.helper.CenBdiServiceIndexManagerHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.RegOutBD;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Builds the list of descargos and incidencias for a request. Every filter field is read by
 * reflection from the request's filter object, either through the Stax request interface or the
 * concrete class. Only rows visible to the connection node are kept.
 */
public class CenOpeInGeHelper {

	/**
	 * Returns a Vector of CenOpeInGeRegIncidenciaData that is never null. It is empty when neither
	 * list is requested or no row passes the group filter. All checked exceptions from reflection,
	 * parsing and database access propagate unchanged.
	 */
	public Vector getListIncidencias (Connection conn, CenOpeRqHeaderData header, Request request) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest, CenBusinessRuleException, ParseException, ClassNotFoundException {

		long lIndDescargo=0, lIndIncidencia=0;
		long lIndFechaInicio=0, lIndFechaFin=0, lIndIntervalo=0, lIndAgrupados=0, lIndTodos=0;
		Timestamp tsFechaDesde=null, tsFechaHasta=null;
		int iNumNodos=0, iNumCausas=0;
		Vector vNodos=null, vCausas=null;
		long lIdEstado=0, lIndCerradasHoy=0;
		Timestamp tsFechaActual=null;
		long lIndIngeSinIndisp=0, lIndIngeConIndisp=0;
		Vector vDescargos=null, vIncidencias=null;
		int iReg=0;
		Vector vDatos=null;
		// The date strings stay empty unless a date indicator equals 1.
		String sFechaActual = "";
		String sFechaDesde = "";
        String sFechaHasta = "";
		String sFechaAux = "";
		String sDay = "";
        String sMonth = "";
        String sYear = "";
		String codModoFuncionam = "";
		String sCodTrabajo = null;
		long lIndFiltroOns=0;
		String sFiltroOns="";
		Vector vAux = new Vector();

		//Obtiene los posibles filtros
	    List listGroups = null;

		//Comprobar si trabajo con StaxRequest
		boolean bActivarStaxRequest = false;
		// The Stax flag is looked up by the runtime class name of the request. It decides, for
		// every getter below, whether the method is resolved on the Stax request interface or on
		// the concrete class.
		bActivarStaxRequest = CenBdiServiceIndexManagerHelper.getActivarInterfaceStaxRequest(((Object)request).getClass().getName());

		Object refFiltro = null;
		// methodName is reused for every reflective call and must be reassigned before each one.
		String methodName = "getFiltro";

		if (bActivarStaxRequest) {
		    
		    // The interface is loaded by name on each call. If it is not on the classpath,
		    // ClassNotFoundException propagates out of this method. The Stax path uses the
		    // five-argument callMethod, with null arguments and null parameter types.
		    Class[] paramIU5 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    
            refFiltro = CenBdiComunHelper.callMethod(request,
                                                     paramIU5[0],
                                                     methodName,
                                                     null,
                                                     null);
		} else {
			// The non-Stax path resolves getFiltro on the request's runtime class, using the
			// four-argument callMethod.
			refFiltro = CenBdiComunHelper.callMethod(request,
                                                     request.getClass(),
                                                     methodName,
                                                     null);
		}
		
		// En modo Stax el filtro se lee a traves del primer tipo anidado de la interfaz de la peticion
		Long lIdNodoConexion = null;
		methodName = "getIdNodoConexion";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIdNodoConexion = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                  paramIU[0].getClasses()[0],
                                                                  methodName,
                                                                  null,
                                                                  null);
		} else {
			lIdNodoConexion = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                  methodName,
                                                                  null);
		}
   
		methodName = "getIndDescargo";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    // The getter must return a non-null Long, because the cast result is unboxed into a
		    // primitive long. The same applies to every indicator read into a long below.
		    lIndDescargo = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                               paramIU1[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
		} else {
			lIndDescargo = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                               methodName,
                                                               null);
		}
 
		methodName = "getIndIncidencia";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndIncidencia = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                 paramIU1[0].getClasses()[0],
                                                                 methodName,
                                                                 null,
                                                                 null);
		} else {
			lIndIncidencia = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                 methodName,
                                                                 null);
		}
 
		methodName = "getIndFechaInicio";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndFechaInicio = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                  paramIU1[0].getClasses()[0],
                                                                  methodName,
                                                                  null,
                                                                  null);
		} else {
			lIndFechaInicio = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                  methodName,
                                                                  null);
		}
 
		methodName = "getIndFechaFin";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndFechaFin = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                               paramIU1[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
		} else {
			lIndFechaFin = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                               methodName,
                                                               null);
		}
 
		methodName = "getIndIntervalo";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndIntervalo = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                paramIU1[0].getClasses()[0],
                                                                methodName,
                                                                null,
                                                                null);
		} else {
			lIndIntervalo = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                methodName,
                                                                null);
		}
		// Both range dates are read only when at least one date indicator equals 1, and then both
		// must be non-null. Otherwise sFechaDesde and sFechaHasta stay "" and are passed to the
		// queries that way.
		if ( lIndFechaInicio == 1 || lIndFechaFin == 1 || lIndIntervalo == 1 ) {
		   
    		       Date dFechaInicioDesde = null;
    		       methodName = "getFechaInicioDesde";
    		       if (bActivarStaxRequest) {
    		           
    		           Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
    		           dFechaInicioDesde = (Date) CenBdiComunHelper.callMethod(refFiltro,
                                                                                   paramIU1[0].getClasses()[0],
                                                                                   methodName,
                                                                                   null,
                                                                                   null);
    		       } else {
    	    	       dFechaInicioDesde = (Date) CenBdiComunHelper.callMethod(refFiltro,
    			    		refFiltro.getClass(),
                                                                               methodName,
                                                                               null);
    		       }
			
    		       Date dFechaInicioHasta = null;
    		       methodName = "getFechaInicioHasta";
    		       if (bActivarStaxRequest) {
    		           
    		           Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
    		           dFechaInicioHasta = (Date) CenBdiComunHelper.callMethod(refFiltro,
                                                                                   paramIU1[0].getClasses()[0],
                                                                                   methodName,
                                                                                   null,
                                                                                   null);
    		       } else {
    		    	   dFechaInicioHasta = (Date) CenBdiComunHelper.callMethod(refFiltro,
    			    		refFiltro.getClass(),
                                                                               methodName,
                                                                               null);
    		       }
			
    		       tsFechaDesde = new Timestamp(dFechaInicioDesde.getTime());
    		       tsFechaHasta = new Timestamp(dFechaInicioHasta.getTime());
    		       
    		       // Timestamp.toString() yields "yyyy-mm-dd hh:mm:ss.fffffffff", so these fixed
    		       // substrings reorder it to "dd/mm/yyyy hh:mm:ss" and drop the fraction. For
    		       // example, "YYYY-MM-DD hh:mm:ss.0" becomes "DD/MM/YYYY hh:mm:ss". Changing the
    		       // Timestamp formatting breaks these offsets.
    		       sFechaAux = tsFechaDesde.toString();
    		       sYear = sFechaAux.substring( 0, 4 );
    	           sMonth = sFechaAux.substring( 5, 7 );
    	           sDay = sFechaAux.substring( 8, 10 );
    	           sFechaDesde = sDay + "/" + sMonth + "/" + sYear + " " + sFechaAux.substring( 11, 19 );
    		       sFechaAux = tsFechaHasta.toString();
    		       sYear = sFechaAux.substring( 0, 4 );
    	           sMonth = sFechaAux.substring( 5, 7 );
    	           sDay = sFechaAux.substring( 8, 10 );
    	           sFechaHasta = sDay + "/" + sMonth + "/" + sYear + " " + sFechaAux.substring( 11, 19 );
		}
		
		methodName = "getIndTodos";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndTodos = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                            paramIU1[0].getClasses()[0],
                                                            methodName,
                                                            null,
                                                            null);
		} else {
			lIndTodos = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                            methodName,
                                                            null);
		}
 
		methodName = "getIndAgrupados";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndAgrupados = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                paramIU1[0].getClasses()[0],
                                                                methodName,
                                                                null,
                                                                null);
		} else {
			lIndAgrupados = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                methodName,
                                                                null);
		}
 
		// The element record is read for every node, but its company fields are only used in the
		// non-despacho branch. lIdNodoConexion must be non-null here and on the next line.
		CenbdeElementos dbElem = CenbdeElementos.read(conn, lIdNodoConexion);

		// The node id is compared as a string with the despacho node id. The despacho node gets an
		// empty group list and needs no tree id. Its rows are not filtered by group later.
		if ( lIdNodoConexion.toString().equals( CenOpeShared.getIdNodoDespacho() )) {
			listGroups = new ArrayList();
		} else {
			Long lIdArbol=null;
			methodName = "getIdArbol";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIdArbol = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                               paramIU1[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
			} else {
				lIdArbol = (Long) CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                               methodName,
                                                               null);
			}
 
		    // A positive tree id selects the getNodosRef overload restricted to that tree. A null,
		    // zero or negative id uses the overload without a tree.
		    if(lIdArbol != null && lIdArbol > 0){
		    	listGroups = CenOpeComunHelper.getNodosRef( conn, 
				                                            true, 
				                                            dbElem.getEsEmpresa() , 
				                                            dbElem.getIdSecuencialEmpresa() , 
				                                            lIdNodoConexion.longValue() , 
				                                            CenOpeShared.getIdComunModulosInge().longValue(), vAux, lIdArbol.longValue());
		    }
		    else{
		    	listGroups = CenOpeComunHelper.getNodosRef( conn, 
		                                                    true, 
		                                                    dbElem.getEsEmpresa() , 
		                                                    dbElem.getIdSecuencialEmpresa() , 
		                                                    lIdNodoConexion.longValue() , 
		                                                    CenOpeShared.getIdComunModulosInge().longValue(), vAux );
		    }
		    	
		}

		// vNodos collects the group codes (RegOutBD.getString) this node may see. It serves as the
		// membership set when filtering rows by getCodGrupo.
		iNumNodos = listGroups.size();
		vNodos = new Vector();
		if (iNumNodos > 0 && listGroups != null && !listGroups.isEmpty()) {
			for (int i = 0; i < listGroups.size(); i++) {
				RegOutBD regAux = (RegOutBD) listGroups.get(i);
				vNodos.add(regAux.getString());
			}
		}

		// The count is cast to Integer and unboxed, so the getter must return a non-null value.
		methodName = "getCausaCount";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    iNumCausas = (Integer) CenBdiComunHelper.callMethod(refFiltro,
                                                                paramIU1[0].getClasses()[0],
                                                                methodName,
                                                                null,
                                                                null);
		} else {
    		iNumCausas = (Integer) CenBdiComunHelper.callMethod(refFiltro,
    				refFiltro.getClass(),
                                                                methodName,
                                                                null);
		}
 
		// vCausas is created only when the count is positive. With a zero count it stays null and
		// the loop body never runs, so add is only reached after the vector exists.
		if (iNumCausas > 0) {
			vCausas = new Vector();
		}

		Object[] methodParamList = null;
		Class[] methodTypeParamList = null;
		Object refCausa = null;
		Long lIdCausa = null;
		for (int i=0; i<iNumCausas; i++) {
			methodParamList = new Object[1];
			methodParamList[0]= new Integer(i);
			
			// getCausa is looked up with a primitive int parameter, so the type list must say
			// int.class even though the argument is passed boxed as an Integer.
			methodTypeParamList = new Class[] {int.class};
			methodName = "getCausa";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    refCausa = (Object) CenBdiComunHelper.callMethod(refFiltro,
                                                                 paramIU1[0].getClasses()[0],
                                                                 methodName,
                                                                 methodParamList,
                                                                 methodTypeParamList);
			} else {
			    refCausa = (Object) CenBdiComunHelper.callMethod(refFiltro,
			            refFiltro.getClass(),
                                                                 methodName,
                                                                 methodParamList,
                                                                 methodTypeParamList);
			}
 
			methodName = "getIdCausa";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    // In Stax mode the cause getter is resolved two nesting levels down: the first
			    // nested type of the filter type, which is itself the first nested type of the
			    // request interface. In the other mode it is resolved on the cause object's
			    // runtime class.
			    lIdCausa = (Long) CenBdiComunHelper.callMethod(refCausa,
                                                               paramIU1[0].getClasses()[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
			} else {
			    lIdCausa = (Long) CenBdiComunHelper.callMethod(refCausa,
			            refCausa.getClass(),
                                                               methodName,
                                                               null);
			}

			vCausas.add(lIdCausa);
		}

		methodName = "getIndEstado";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIdEstado = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                            paramIU1[0].getClasses()[0],
                                                            methodName,
                                                            null,
                                                            null);
		} else {
			lIdEstado = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                            methodName,
                                                            null);
		}
 
		methodName = "getIndCerradasHoy";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndCerradasHoy = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                  paramIU1[0].getClasses()[0],
                                                                  methodName,
                                                                  null,
                                                                  null);
		} else {
			lIndCerradasHoy = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                  methodName,
                                                                  null);
		}
 
		Date dFechaActual = null;
		
		methodName = "getFechaActual";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    dFechaActual = (Date) CenBdiComunHelper.callMethod(refFiltro,
                                                               paramIU1[0].getClasses()[0],
                                                               methodName,
                                                               null,
                                                               null);
		} else {
			dFechaActual = (Date) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                               methodName,
                                                               null);
		}
 
		tsFechaActual = new Timestamp(dFechaActual.getTime());
		sFechaAux = tsFechaActual.toString();
		sYear = sFechaAux.substring( 0, 4 );
        sMonth = sFechaAux.substring( 5, 7 );
        sDay = sFechaAux.substring( 8, 10 );
        // The current date is formatted "dd/mm/yyyy" without a time part, unlike the range bounds,
        // which keep "hh:mm:ss". The Timestamp form is passed alongside it.
        sFechaActual = sDay + "/" + sMonth + "/" + sYear;

		methodName = "getIndIndispSin";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndIngeSinIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                    paramIU1[0].getClasses()[0],
                                                                    methodName,
                                                                    null,
                                                                    null);
		} else {
			lIndIngeSinIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                    methodName,
                                                                    null);
		}
 
		methodName = "getIndIndispCon";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    lIndIngeConIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                    paramIU1[0].getClasses()[0],
                                                                    methodName,
                                                                    null,
                                                                    null);
		} else {
			lIndIngeConIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                    methodName,
                                                                    null);
		}
 
		String sCodModoFuncionam = null;
		methodName = "getCodModoFuncionam";
		if (bActivarStaxRequest) {
		    
		    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		    sCodModoFuncionam = (String) CenBdiComunHelper.callMethod(refFiltro,
                                                                      paramIU1[0].getClasses()[0],
                                                                      methodName,
                                                                      null,
                                                                      null);
		} else {
			sCodModoFuncionam = (String) CenBdiComunHelper.callMethod(refFiltro,
					refFiltro.getClass(),
                                                                      methodName,
                                                                      null);
		}
 
		// codModoFuncionam starts as "" but always ends up holding the getter's result, null
		// included. The empty default never reaches the queries.
		if ( sCodModoFuncionam == null ) {
		    codModoFuncionam = null;
		} else {
		    codModoFuncionam = sCodModoFuncionam;
		}

		// These defaults (origin 0, all origins 1) are what the queries receive when the origin
		// feature flag is off.
		long lIndOrigen = 0;
		long lIndTodosOrigen = 1; // TODOS por defecto
		if (CenOpeShared.getOpeActivateOrigenIngeDege()) {
		    
			methodName = "getIndTodosOrigen";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIndTodosOrigen = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                     paramIU1[0].getClasses()[0],
                                                                     methodName,
                                                                     null,
                                                                     null);
			} else {
				lIndTodosOrigen = (Long)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                     methodName,
                                                                     null);
			}
 
			methodName = "getIndOrigen";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIndOrigen = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                paramIU1[0].getClasses()[0],
                                                                methodName,
                                                                null,
                                                                null);
			} else {
				lIndOrigen = (Long)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                methodName,
                                                                null);
			}
 
		}
		// The work code stays null unless this flag is on. A non-empty code forces both lists to
		// be fetched even when their indicators are 0.
		if (CenOpeShared.getActivaFiltroIngeCodigo()) {
			methodName = "getCodTrabajo";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    sCodTrabajo = (String)CenBdiComunHelper.callMethod(refFiltro,
                                                                   paramIU1[0].getClasses()[0],
                                                                   methodName,
                                                                   null,
                                                                   null);
			} else {
				sCodTrabajo = (String)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                   methodName,
                                                                   null);
			}
 
		}
		// When this flag is off, the ONS filter stays at indicator 0 and an empty string.
		if (CenOpeShared.getIngeColumnasPetrobras()) {
			methodName = "getIndFiltroOns";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIndFiltroOns = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                   paramIU1[0].getClasses()[0],
                                                                   methodName,
                                                                   null,
                                                                   null);
			} else {
				lIndFiltroOns = (Long)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                   methodName,
                                                                   null);
			}
 
			methodName = "getFiltroOns";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    sFiltroOns = (String)CenBdiComunHelper.callMethod(refFiltro,
                                                                  paramIU1[0].getClasses()[0],
                                                                  methodName,
                                                                  null,
                                                                  null);
			} else {
				sFiltroOns = (String)CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                  methodName,
                                                                  null);
			}
 
		}
		//Filtro por relevancia: -1 si no se lee del filtro
		long lIndRelevante = (long)-1;
	    if (CenOpeShared.getOpeIngeDegeActFlagRelevante()) {
	    	methodName = "getIndRelevante";
	    	if (bActivarStaxRequest) {
	    	    
	    	    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
	    	    lIndRelevante = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                   paramIU1[0].getClasses()[0],
                                                                   methodName,
                                                                   null,
                                                                   null);
	    	} else {
	    		lIndRelevante = (Long)CenBdiComunHelper.callMethod(refFiltro,
	    				refFiltro.getClass(),
                                                                   methodName,
                                                                   null);
	    	}
 
	    }
	    // The indicator stays 0 unless the PT availability flag is on.
	    long lIndPt = 0;
	    if (CenOpeShared.getOpePtccActIndisponibilidades()){
	    	methodName = "getIndPt";
	    	if (bActivarStaxRequest) {
	    	    
	    	    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
	    	    lIndPt = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                            paramIU1[0].getClasses()[0],
                                                            methodName,
                                                            null,
                                                            null);
	    	} else {
	    		lIndPt = (Long)CenBdiComunHelper.callMethod(refFiltro,
	    				refFiltro.getClass(),
                                                            methodName,
                                                            null);
	    	}
 
	    }
	    // The indicator stays 0 unless the energy-unavailability filter flag is on.
	    long lIndEnerIndisp = 0;
	    if (CenOpeShared.getIngeFiltraEnerIndisp()) {
			methodName = "getIndEnerIndisp";
			if (bActivarStaxRequest) {
			    
			    Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
			    lIndEnerIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
                                                                     paramIU1[0].getClasses()[0],
                                                                     methodName,
                                                                     null,
                                                                     null);
			} else {
				lIndEnerIndisp = (Long) CenBdiComunHelper.callMethod(refFiltro,
						refFiltro.getClass(),
                                                                     methodName,
                                                                     null);
			}
 
	    }
	    
	    Long lIndInterrupcion = null;
	    String sCodTipoInterrupcion = null;
	    // Both interruption filters stay null unless this flag is on.
	    if (CenOpeShared.getIngeFiltraTipoInterrupcion()) {
	    	Log.getInstance().trace("ABC: despues de comprobar la cte (dentro del if)");
		    methodName = "getIndInterrupcion";
		    if (bActivarStaxRequest) {
		        
		        Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		        lIndInterrupcion = (Long)CenBdiComunHelper.callMethod(refFiltro,
                                                                      paramIU1[0].getClasses()[0],
                                                                      methodName,
                                                                      null,
                                                                      null);
		    } else {
		    	lIndInterrupcion = (Long)CenBdiComunHelper.callMethod(refFiltro,
		    			refFiltro.getClass(),
                                                                      methodName,
                                                                      null);
		    }
 
		    // An interruption indicator of -1 is passed to the queries as null. Any other value is
		    // passed unchanged.
		    if (lIndInterrupcion == -1) lIndInterrupcion=null;
		    methodName = "getCodTipoInterrupcion";
		    if (bActivarStaxRequest) {
		        
		        Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
		        sCodTipoInterrupcion = (String)CenBdiComunHelper.callMethod(refFiltro,
                                                                            paramIU1[0].getClasses()[0],
                                                                            methodName,
                                                                            null,
                                                                            null);
		    } else {
		    	sCodTipoInterrupcion = (String)CenBdiComunHelper.callMethod(refFiltro,
		    			refFiltro.getClass(),
                                                                            methodName,
                                                                            null);
		    }
 
	    }
	    
	    String sNeomante = null;
	    methodName = "getNeomante";
	    if (bActivarStaxRequest) {
	        
	        Class[] paramIU1 =  new Class[] {Class.forName("com.cydenex.ocen.operacion.servlets.stax.ICenOpeInGeIncidenciasRequest")};
	        sNeomante = (String)CenBdiComunHelper.callMethod(refFiltro,
                                                             paramIU1[0].getClasses()[0],
                                                             methodName,
                                                             null,
                                                             null);
	    } else {
	    	sNeomante = (String)CenBdiComunHelper.callMethod(refFiltro,
	    			refFiltro.getClass(),
                                                             methodName,
                                                             null);
	    }
 
	    // A blank or whitespace-only value is turned into null, so the queries never receive an
	    // empty string for this field.
	    if(sNeomante != null && sNeomante.trim().equals("")){
	    	sNeomante = null;
	    }
		// Descargos are fetched when the indicator is 1, or when it is 0 and a non-empty work code
		// was read. Any other indicator value skips them even if a code is present. The query runs
		// on header.getConn(), not on the conn parameter used for the node lookups above.
		if ( lIndDescargo == 1 || ( lIndDescargo == 0 && sCodTrabajo != null && !sCodTrabajo.equals("") ) ) {
			vDescargos = getListadoDescargos(header.getConn(), lIndFechaInicio, lIndFechaFin,
					lIndIntervalo, 
					sFechaDesde, sFechaHasta, lIndTodos, lIndAgrupados, codModoFuncionam,
			        vCausas, lIndTodosOrigen, lIndOrigen, sCodTrabajo,
			        lIndFiltroOns,
			        sFiltroOns,
                                                 header.getLanguage().getLanguageCode(), header.getUser().getId(), lIndRelevante, lIndPt, lIndEnerIndisp, sNeomante); 
		}

		// Incidencias follow the same rule as descargos: indicator 1, or indicator 0 with a
		// non-empty work code. They additionally receive the state, the closed-today flag, both
		// forms of the current date, the connection node and the header.
		if ( lIndIncidencia == 1 || ( lIndIncidencia == 0 && sCodTrabajo != null && !sCodTrabajo.equals("") )) { 
			vIncidencias = getListadoIncidencias(header.getConn(), lIndFechaInicio,
					lIndFechaFin, lIndIntervalo, sFechaDesde, sFechaHasta, lIndTodos,
					lIndAgrupados, lIdEstado, lIndCerradasHoy, 
					sFechaActual, lIndIngeSinIndisp, lIndIngeConIndisp, tsFechaActual,
					codModoFuncionam, vCausas, lIdNodoConexion, lIndTodosOrigen, lIndOrigen,
			        sCodTrabajo,
                    lIndFiltroOns,
                    sFiltroOns, header.getLanguage().getLanguageCode(), header.getUser().getId(), lIndRelevante, lIndPt, lIndEnerIndisp, lIndInterrupcion, sCodTipoInterrupcion, sNeomante, header  ); 
		}

		vDatos = new Vector();
		
        CenOpeInGeRegIncidenciaData refInge = null;
        
 		// Rows are kept in a fixed order, descargos first and then incidencias. The despacho node
 		// keeps every row; any other node keeps only rows whose group code is in vNodos. Rows
 		// present in both lists are added twice, because nothing de-duplicates them.
 		if (vDescargos != null || vIncidencias != null) {

			if (vDescargos != null) {
				iReg = vDescargos.size();
				for ( int i=0; i<iReg; i++) {
					refInge = (CenOpeInGeRegIncidenciaData) vDescargos.get(i);
					// The despacho test gives the same result for every row. It is evaluated per
					// row only to pick between keeping all rows and checking group membership.
					if (lIdNodoConexion.toString().equals(CenOpeShared.getIdNodoDespacho())) {
						vDatos.add(refInge);
					}
					else if (vNodos.contains(refInge.getCodGrupo())) {
						vDatos.add(refInge);
					}
				}
			}

			if (vIncidencias != null) {
				iReg = vIncidencias.size();
				for ( int i=0; i<iReg; i++) {
					refInge = (CenOpeInGeRegIncidenciaData) vIncidencias.get(i);
					if (lIdNodoConexion.toString().equals(CenOpeShared.getIdNodoDespacho())) {
						vDatos.add(refInge);
					}
					else if (vNodos.contains(refInge.getCodGrupo())) {
						vDatos.add(refInge);
					}
				}
			}
		}

		// vDatos is created unconditionally above, so callers always receive a Vector.
		return vDatos;

	}


}
