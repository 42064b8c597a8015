package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeQuerySystemHelper;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntesEstados;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaMobileCargaFiltroRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeRelaMobileCargaFiltroResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeRelaMobileCargaFiltroResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

public class CenOpeRelaMobileCargaFiltroService extends CenOpeStandardService{
	private static final String _BUNDLE_CLASS_NAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	/** Business Exception code  */           
	private static final int _ERROR_BUSSINES_CODE = -100;
	/** invalid format XML Exception key */           
	private static final String _INVALID_XML_FORMAT = "InvalidXMLFormat";				//$NON-NLS-1$

	/** DBC Exception key */           
	private static final String _ERROR_BBDD = "ErrorWhileOperatingDatabase";					//$NON-NLS-1$

	/** Business rule mandatory field Exception key */           
	private static final String _ERROR_MANDATORY_FIELD = "MissingMandatoryFieldInRequestXML";	//$NON-NLS-1$

	/** Invalid request Exception key */          
	private static final String _INVALID_REQUEST = "InvalidRequestXMLFormat";											//$NON-NLS-1$

	/**
	 * Encapsulation. Debugging method. Build into a string all the attributes' values of 
	 * the object.
	 * @return String	Attributes value
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}// end-toString
	
	//Business method
	protected void executeBusiness(ExecuteObject  object) throws CenBusinessRuleException  {
		executeBusinessImpl(object);
	} // end-executeBusiness
	
	 /**
	   * It is the implementation of the business method. 
	   * @param Object to execute 
	   * @throws CenBusinessRuleException Error while processing the request (Integrity Error) 
	   */
    private void executeBusinessImpl(ExecuteObject  object) throws CenBusinessRuleException {
	   Result                                 result              = null;
	   ICenOpeRelaMobileCargaFiltroResult           rs 		      = null;
	   ICenOpeRelaMobileCargaFiltroResult.ListaTipos    rsListaTipos    = new ICenOpeRelaMobileCargaFiltroResult.ListaTipos();
	   ICenOpeRelaMobileCargaFiltroResult.ListaEstados  rsListaEstados  = new ICenOpeRelaMobileCargaFiltroResult.ListaEstados();
	   CenOpeRelaMobileCargaFiltroRequestDOMImpl            rq 		  = (CenOpeRelaMobileCargaFiltroRequestDOMImpl)object.getRequest();
  	   ResourceBundle	                      errorBundle 	      = null;
  	   String 								  strLanguageCode     = null;
  	   String 								  strCountryCode      = null;
  	   String								  dataBase			  = null;
  	   CenbdeElementos                        pElem               = null;
  	   long                                   lNode               = 0;
  	   Calendar                               cCal                = null;
  	   Date                                   date                = null;
  	   boolean                                booAplicaPopUp      = false; 
	   Pool                                   dbPool 			  = null;
	   Connection							  conn         	      = null;
	
	   try {	
		  // Get a new instance of the result object
		  result = new ResultDOMImpl();  
		  rs = new CenOpeRelaMobileCargaFiltroResultDOMImpl ();
		  rs.setUser (rq.getUser());           
		   
		  //Resource bundle for error messshages and status.
		  errorBundle = ResourceBundle.getBundle(_BUNDLE_CLASS_NAME, new Locale(rq.getLanguage().getLanguageCode(), rq.getCountry().getCountryCode() ));
		  
		  // Get the datasource based on environment
  	      dataBase = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
  	          	          	      
   	      // Get a database connection that comes from the pool of connections
  	      dbPool = Pool.getInstance();
  	 	  conn = dbPool.getConnection(dataBase, this.getClass().getName());
  	          
  	      // Set the autocommit option to false in the DB connection
  	      conn.setAutoCommit(false);
   	      	
  	      // Validate fields in the request.
  	      rq.validateMandatoryFields();
   	             
  	      // Get language and country from request.
  	      strLanguageCode = rq.getLanguage().getLanguageCode();
  	      strCountryCode  = rq.getCountry().getCountryCode();
   	      
  	      // Obtenemos el nombre del nodo
  	      lNode = rq.getNodoConexion();
  	      pElem = CenbdeElementos.read(conn, lNode);
  	      if(pElem != null) {
  	    	rs.setDesNodo(pElem.getNomFuncional());
  	      } else {
  	    	rs.setDesNodo(null);
  	      }
 
  	      // Establecemos la fecha hasta (fecha actual del servidor con horas 23:59:59) y calculamos la fecha desde
  	      // partiendo de la fecha actual con horas 00:00:00 y restando el NumDaysLogBook del nodo.
  	      cCal = Calendar.getInstance();
    	  cCal.set(Calendar.HOUR_OF_DAY, 23);	
  	      cCal.set(Calendar.MINUTE, 59);
  	      cCal.set(Calendar.SECOND, 59);
  	      date= new Date (cCal.getTimeInMillis());
  	      rs.setFechaHasta(date);
  	      
  	      cCal.set(Calendar.HOUR_OF_DAY, 0);	
      	  cCal.set(Calendar.MINUTE, 0);
      	  cCal.set(Calendar.SECOND, 0);
      	  setFechaDesde (lNode, cCal, rs, strLanguageCode, strCountryCode, errorBundle, conn);
       	       	 
      	  // Obtenemos la lista de Tipos de Apunte utilizando la función CENBDT_MET_RELA_LIST_TIPO_APUNTE
  	      setTipoApunte (rsListaTipos, strLanguageCode, strCountryCode, errorBundle, conn); 
  	      
  	      //Al resultado le añadimos la lista de tipos obtenidas.
  	      rs.setListaTipos(rsListaTipos);
  	    
  	      // Obtenemos la lista de todos los Estados de Apunte a partir del bean CenopeRelaApuntesEstados
  	      setEstados (rsListaEstados, conn, strLanguageCode);

    	  //Al resultado le añadimos la lista de estados obtenidos.
  	      rs.setListaEstados(rsListaEstados);
  	      
 	      // Establecemos en MostrarPopup un flag que indica si hay que mostrar el PopUp de validación de 
  	      // eventos (si aplica la consideración OPE_RELA_NODOS_POPUP_VALIDACION_EVENTOS en el Nodo de conexion específicado)
  	      booAplicaPopUp = CenOpeComunHelper.aplicaCte(lNode, CenOpeShared.getOpeRelaNodosPopUpValidacionEventos(), strLanguageCode, strCountryCode, errorBundle, conn);
  	      if(booAplicaPopUp) {
  	    	  rs.setMostrarPopup(1L);
  	      } else {
  	    	  rs.setMostrarPopup(0L);
  	      }
          
  	      // Le asignamos al atributo NumMaxRegistrosValidar el valor de la propiedad OpeNumMaxEventosValidarTablet
          rs.setNumMaxRegistrosValidar(CenOpeShared.getOpeNumMaxEventosValidarTablet());
  	      
          // Obtenemos por una parte el numero de apuntes para validar y por otra la lista de eventos a validar
          // hasta un numero de OpeNumMaxEventosValidarTablet.
  	      setEventosValidar (lNode, rs, strLanguageCode, strCountryCode, errorBundle, conn);

  	      result = (ResultDOMImpl)rs;
    	  object.setBusinessObject(result);     
	      
	   } 
	   catch (InvalidValueFormatException e) {
		  String key = _INVALID_REQUEST;
		  String message = errorBundle.getString(key);
          throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
       } 
	   catch (SQLException e) {
        String key = _ERROR_BBDD;
        String message = errorBundle.getString(key);
        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
       } 
       catch (InvalidRequest e) {
    	  String key = _INVALID_XML_FORMAT;
    	  String message = errorBundle.getString(key);
          throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
       } 
       catch (InvalidResult e) {
          String key = _INVALID_XML_FORMAT;
          String message = errorBundle.getString(key);
          throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
       } 
       catch (ParseException e) {
          throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, e.getMessage(), e.getMessage());
       }
       catch (MissingMandatoryFieldException e) {
          String key = _ERROR_MANDATORY_FIELD;
          String message = errorBundle.getString(key);
          throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSSINES_CODE, key, message);
       }
       finally {
  	    if (conn != null && dataBase != null) {
            dbPool.freeConnection(dataBase, this.getClass().getName(), conn);
  	    } 
  	    conn = null;
        }
    }   // end-executeBusinessImpl
    
    /**
	   * Método CallQuerySystem para CENOPE_MET_RELA_GET_NUM_DAYS_LOGBOOK que obtiene el numero de días del libro de registro
	   * del nodo y calcula con él la fecha desde.
	   * @param long                  Nodo
	   * @param Calendar              objeto Calendar
	   * @param ICenOpeRelaMobileCargaFiltroResult objeto resultado
	   * @throws CenBusinessRuleException Error while processing the request (Integrity Error) 
	   */
  	private void setFechaDesde(long lNode, Calendar cCal, ICenOpeRelaMobileCargaFiltroResult rs, String strLanguageCode, String strCountryCode, ResourceBundle errorBundle, Connection conn) throws CenBusinessRuleException, InvalidRequest, InvalidResult {
  	    Object[][]                 obQueryValue     = new Object[1][1]; 
  	    String                     strMethodName    = "CENOPE_MET_RELA_GET_NUM_DAYS_LOGBOOK"; 
  	    List                       rows             = null;
  	    Iterator                   iterator         = null;
  	    Object[]                   record           = null;
  	    long                       lNumDays         = 0;
  	    Date                       dtIniDate        = null;
 
  	    obQueryValue[0][0] = lNode;
  	        	        	          	      

  	    List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, "", strLanguageCode, strCountryCode, 0L, 0L, errorBundle, conn);

  	    if (vecQS != null && !vecQS.isEmpty()) {
  		// Obtain and iterator of all the elements in the vector
  		rows = (List)vecQS.get(0);
  		iterator = rows.iterator();
  		
  		while (iterator.hasNext()) {
  			// Get the next row
  			record = (Object[]) iterator.next();
  			
  			if(record[0] != null) {
  				lNumDays = new Long(record[0].toString());
  			}
  			
      		// Tomamos la fecha del servidor y le restamos el numDaysLogbook.
      		cCal.add(Calendar.DATE, (int)(0-lNumDays));
      		dtIniDate = new Date (cCal.getTimeInMillis());
      		rs.setFechaDesde(dtIniDate);
      	}
  	}
  	}
  	
     /**
	   * Método CallQuerySystem para CENBDT_MET_RELA_LIST_TIPO_APUNTE que obtiene toda la lista de Tipos de Apunte
	   * @param ListaTipos              objeto Listado de Tipos
	   * @throws CenBusinessRuleException Error while processing the request (Integrity Error) 
	   */
	private void setTipoApunte(ICenOpeRelaMobileCargaFiltroResult.ListaTipos rsListaTipos, String strLanguageCode, String strCountryCode, ResourceBundle errorBundle, Connection conn) throws CenBusinessRuleException, InvalidRequest, InvalidResult {
	 	ICenOpeRelaMobileCargaFiltroResult.ListaTipos.Tipo            rsTipo              = null;
	  	Object[][]                            	   obQueryValue        = new Object[1][0]; 
	  	String                                	   strMethodName       = "CENBDT_MET_RELA_LIST_TIPO_APUNTE"; 
	  	List                                  	   rows                = null;
	  	Iterator                                   iterator            = null;
	  	Object[]                                   record              = null;
	  	String                                     sCodTipoApunte      = "";
	  	String                                     sDesTipoApunte      = "";

	  	List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, "", strLanguageCode, strCountryCode, 0L, 0L, errorBundle, conn);

	  	if (vecQS != null && !vecQS.isEmpty()) {
	  		// Obtain and iterator of all the elements in the vector
	  		rows = (List)vecQS.get(0);
	  		iterator = rows.iterator();
	  		
	  		while (iterator.hasNext()) {
	  			// Get the next row
	  			record = (Object[]) iterator.next();
	  			
	  			rsTipo = new ICenOpeRelaMobileCargaFiltroResult.ListaTipos.Tipo();
		    		
	  			sCodTipoApunte = "";
	  			sDesTipoApunte = "";
	  			if (record[0] != null) {
	  				sCodTipoApunte = record[0].toString();
	  			}
	  			if (record[1] != null) {
	  				sDesTipoApunte = record[1].toString();
	  			}
	  		    		    			    
	  			rsTipo.setCodTipo(sCodTipoApunte);
	  			rsTipo.setDesTipo(sDesTipoApunte);
	  			
        	    rsListaTipos.addTipo(rsTipo);
        	}
	  	}
		
	}

    /**
 	   * Obtenemos la lista de todos los Estados de Apunte a partir del bean CenopeRelaApuntesEstados
 	   * @param ListaEstados                objeto Listado de Estados
 	   * @param Connection                  objeto conexion
 	   * @param String                      Idioma
 	   * @throws SQLException Error while operating the database
 	   * @throws InvalidResult Error while building the result
 	   */
  	 private void setEstados(ICenOpeRelaMobileCargaFiltroResult.ListaEstados rsListaEstados, Connection conn, String strLanguage) throws SQLException, InvalidResult {
  		ICenOpeRelaMobileCargaFiltroResult.ListaEstados.Estado     rsEstado    = null;
  		CenopeRelaApuntesEstados                    pEstado     = null;
  		List<CenopeRelaApuntesEstados>                          listEstados = null;
  		  
  		listEstados = CenopeRelaApuntesEstados.search (conn, "", "");
  		for (int i=0; i < listEstados.size(); i++) {
  			pEstado = listEstados.get(i);
  			// Cada Estado lo encapsulamos en un elemento como resultado
  			rsEstado =  new ICenOpeRelaMobileCargaFiltroResult.ListaEstados.Estado();
  			rsEstado.setIdApunteEstado(pEstado.getIdApuntesEstados());
  			rsEstado.setDesApunteEstado(CenBdiLanguagesHelper.translate(conn, pEstado.getDescripcion(), strLanguage));
      		
      	    rsListaEstados.addEstado(rsEstado);
      	}
  		
  	 }
	
	  /**
	   * Obtenemos por una parte el numero de apuntes para validar y por otra la lista de eventos a validar
	   * hasta un numero de OpeNumMaxEventosValidarTablet.
	   * @param long                  Nodo
	   * @param ICenOpeRelaMobileCargaFiltroResult objeto resultado
	   * @throws CenBusinessRuleException Error while processing the request (Integrity Error) 
	   * @throws ParseException Error while parsing the date of an event
	   */
	private void setEventosValidar(long lNode, ICenOpeRelaMobileCargaFiltroResult rs, String strLanguageCode, String strCountryCode, ResourceBundle errorBundle, Connection conn) throws CenBusinessRuleException, SQLException, InvalidResult, ParseException {
	 	ICenOpeRelaMobileCargaFiltroResult.ListaEventosValidar                      rsListaEventos    = new ICenOpeRelaMobileCargaFiltroResult.ListaEventosValidar();
	  	ICenOpeRelaMobileCargaFiltroResult.ListaEventosValidar.Evento               rsEvento          = null;
	  	String                                             strIdArbolVirtual = null;
	  	String 											   strFecHorApunte   = null;
	  	String                                             strMethodName     = null;
	  	long                                               lNumEventos       = 0;
	  	SimpleDateFormat                                   dateFormat        = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	  	Object[][]                                		   obQueryValue      = null;
	  	List                                  			   rows              = null;
	  	Iterator                                		   iterator          = null;
	  	Object[]                                		   record            = null;
	  	
	  	// Comprobamos si el nodo del parametro jercárquicamente pertenece a un arbol que ya está marcado como arbol virtual
		strIdArbolVirtual = CenOpeComunHelper.getCharacValueByIdElem (lNode, CenOpeShared.getOpeCodCaracteristicaArbolVirtual(), conn);
		if (strIdArbolVirtual != null) {
			// Es un árbol virtual
			obQueryValue = new Object[1][3];
	    	strMethodName = "CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_TREE";
	    	obQueryValue[0][0] = strIdArbolVirtual;
	        obQueryValue[0][1] = lNode;
	        if (CenOpeShared.getActivateRequirementsEnel() == 1) {
	    		obQueryValue[0][2] = 1;	
	    	} else {
	    		obQueryValue[0][2] = 0;	
	    	}    		         
	 	} else {	
	 		// No es un árbol virtual
	        obQueryValue = new Object[1][2];
	    	strMethodName = "CENOPE_MET_GET_APUNTES_PDTES_VALIDACION_BY_NODO";
	        obQueryValue[0][0] = lNode;
	        if (CenOpeShared.getActivateRequirementsEnel() == 1) {
	        	obQueryValue[0][1] = 1;	
	    	} else {
	    		obQueryValue[0][1] = 0;	
	    	}    		         
	    }
	  		 	        	          	      
	   	 // Calculamos el número de eventos para validar y obtenemos HASTA OpeNumMaxEventosValidarTablet los datos respectivos de los eventos a validar
	  	 List vecQS = CenOpeQuerySystemHelper.callQuerySystem(obQueryValue, strMethodName, "", strLanguageCode, strCountryCode, 0L, 0L, errorBundle, conn);

	  	 if (vecQS != null && !vecQS.isEmpty()) {
	  		// Obtain and iterator of all the elements in the vector
	  		rows = (List)vecQS.get(0);
	  		iterator = rows.iterator();
	  		while (iterator.hasNext()) {
	  			lNumEventos++;
	  			// Get the next row
	  			record = (Object[]) iterator.next();
	  			if (lNumEventos <= CenOpeShared.getOpeNumMaxEventosValidarTablet()) {
	  				rsEvento = new ICenOpeRelaMobileCargaFiltroResult.ListaEventosValidar.Evento();
	  				rsEvento.setCodInstalacion(new Long(record[0].toString()));
	  				if(record[1] != null) {
	  					rsEvento.setCodEquipo(new Long(record[1].toString()));	
	  				}
	  				rsEvento.setIdRelaApuntes(new Long(record[2].toString()));
	  				rsEvento.setIdRelaEvAct(new Long(record[3].toString()));
	  				strFecHorApunte = record[4].toString();
	  				rsEvento.setFecHorApunte(dateFormat.parse(strFecHorApunte));
	  				if(record[5] != null) {
	  					rsEvento.setDesApunte(record[5].toString());	
	  				}
	  				if(record[6] != null) {
	  					rsEvento.setDesDescripcion(record[6].toString());	
	  				}
	  				if(record[7] != null) {
	  				   rsEvento.setCodEquipoAfectado(record[7].toString());
	  				}
	  				rsEvento.setDesInstalacion(record[8].toString());
	  				rsEvento.setOptimistLock(new Long(record[9].toString()));
	  				rsEvento.setCodTipoApunte(record[10].toString());
	  				if(record[11] != null) {
	  					rsEvento.setIndSms(new Long(record[11].toString()));	  					
	  				}
	  				if(record[12] != null) {
	  					rsEvento.setGrupoSms(new Long(record[12].toString()));
	  				}
	  				if(record[13] != null) {
	  					rsEvento.setDesEquipoAfectado(record[13].toString());	
	  				}
	  				if(record[14] != null) {
	  					rsEvento.setEnvioDg(new Long(record[14].toString()));
	  				}
	  				rsEvento.setIninAsoc(new Long(record[15].toString()));
	  			  
		  			// Introducimos el evento en la lista.
		    	    rsListaEventos.addEvento(rsEvento);
	  			}
	  	      }
	      }
	  	  // Le asignamos al valor del total de eventos validar encontrado y la lista de eventos con sus datos.
	      rs.setListaEventosValidar(rsListaEventos);
	      rs.setNumRegistrosValidar(lNumEventos);
      
	}

	protected Result getResult(ExecuteObject object) throws CenBusinessRuleException {
		Result result = (Result)object.getBusinessObject();
		return result;
	} //end-getResult

}
