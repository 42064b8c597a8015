/*
 * Builds, sends and records accounting messages for a remote D-IV web service from operation data,
 * and applies the replies that come back to the stored send records. Static methods read indicator
 * rows from CENOPE_INT_DD_OPE, gather measurement readings and characteristic values, and turn
 * them into Linea entries on a ComponenteContable, mostly through addLineComponent and
 * getFormatValue. Availability energies build up in caller-owned Hashtables of Vectors:
 * setPotAndDispTec fills slots 0–3, getDispTecDaily fills slots 4–11, and setDispTec turns them
 * into percentage lines. setUpdatedEOH shows the full send path: construyeMessage, then
 * llamarADIV, then setResponseDIV.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.div.wsclient.DIVClient;
import com.cydenex.div.wsclient.stub.request.DIVRequest;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
import com.cydenex.div.wsclient.stub.response.ProcessedComponent;
import com.cydenex.div.wsclient.stub.response.Result;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdeHistoricoVcaracTipo;
import com.cydenex.ocen.bdi.persistence.CenbdmMedidas;
import com.cydenex.ocen.operacion.domain.CenOpeDDNGSData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpe;
import com.cydenex.ocen.operacion.persistence.CenopeIntDdOpeDiv;
import com.cydenex.ocen.operacion.servlets.ICenOpeEnvioDIVRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeEnvioDIVResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.String_helper;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;
import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.Linea;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsHelper;
import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsValuesData;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdmUbicacion;
import isf.servlets.Profile;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;
import com.cydenex.ocen.operacion.domain.CenOpeIndices;
import com.cydenex.ocen.operacion.persistence.CenOpeIndicesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeIndicesResultDOMImpl;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

// Helper that sends and receives D-IV messages for OPE components: update of
// responses, call to the D-IV service, storage of its results, and lookup
// helpers for sequences, measures, values and error bundles.
public class CenOpeEnvioDIVHelper {

	/**
	 * Shared logger used by both the instance methods and the static helpers. llamarADIV writes
	 * the service URL and login through it but prints a fixed mask in place of any password.
	 */
	private static Log _logInstance = Log.getInstance();
	/**
	 * Connection supplied by the caller. actualizarRespuesta searches, updates, commits and rolls
	 * back on it, and no method here closes it, so the caller keeps ownership and must close it
	 * once the batch is finished.
	 */
	private Connection _conn = null;	
	/**
	 * Holds one result entry per processed reply. Each entry is appended in the finally block of
	 * actualizarRespuesta, so the list also records replies that failed. get_listaResultados hands
	 * out this list itself.
	 */
	private List _listaResultados = null;

	/**
	 * Unit strings equal to the literals that setMesurementsToComponent compares idUnidad against.
	 * With either unit the lines get an empty magnitude instead of M.
	 */
	public static final String _idUnidadHoras = "hora";
	public static final String _idUnidadPorciento = "%";
	/**
	 * Length limit for the error text stored by setResponseDIV. A longer message is cut with
	 * substring(0, 199), so a 250-character message keeps its first 199 characters.
	 */
	public static final int _LONG_CAMPO_DESC_ERROR = 200;
	/**
	 * State values written to CENOPE_INT_DD_OPE_DIV and to the per-reply results. ERROR and NO
	 * GESTION are the two reply states for which actualizarRespuesta also stores the error text.
	 * PDTE RESPUESTA marks a record inserted after an OK reply, and CORRECTO marks a reply that
	 * was applied.
	 */
	public static final String _ESTADO_NO_GESTION = "NO GESTION";
	public static final String _ESTADO_ERROR = "ERROR";	
	public static final String _ESTADO_PENDIENTE = "PDTE RESPUESTA";	
	public static final String _ESTADO_CORRECTO = "CORRECTO";
	/**
	 * Reply code that setResponseDIV compares with DIVResponse.getCode(). With any other code,
	 * each component record takes its error text and the ERROR state from the component's results.
	 */
	public static final String _DIV_CODE_OK = "OK";

	/**
	 * Numeric code carried by every CenBusinessRuleException built from this constant. Several
	 * later methods pass the literal -100 directly, which gives the same value.
	 */
	private static final int _ERROR_BUSSINES_CODE = -100;

	/**
	 * Base name of the bundle that actualizarEnvios loads for the request's language and country.
	 * Database failures take their ErrorWhileOperatingDatabase message text from it.
	 */
	private static final String _SZBUNDLECLASSNAME = 
    					  "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
        
	// constructor
	public CenOpeEnvioDIVHelper(Connection conn){
		
		// Each instance holds its own connection and result list; actualizarEnvios runs on the
		// instance, so concurrent requests do not share them.
		_listaResultados = new ArrayList();
		_conn = conn;		
	}

	// -------------------------------------------------
	// actualizarEnvios
	// actualiza los datos de un envío de un componente OPE (CENOPE_INT_DD_OPE_DIV).
	// -------------------------------------------------
	public void actualizarEnvios(ICenOpeEnvioDIVRequest objEntrada)
	throws InvalidRequest, InvalidResult, CenBusinessRuleException {	

		ICenOpeEnvioDIVRequest.ListaRespuestas lListaRespuestas = null;
		int iTotalElementos = 0;

        ResourceBundle errorBundle = null;
		
		// obtención de datos	
		lListaRespuestas = objEntrada.getListaRespuestas();
		// getRespuestaCount bounds the loop below. A request with no respuestas therefore changes
		// nothing and adds no result entries; apart from that, only the trace lines and the bundle
		// load run.
		iTotalElementos = lListaRespuestas.getRespuestaCount();
		Language language = objEntrada.getLanguage();
		Country country = objEntrada.getCountry();

		_logInstance.trace("----BEGIN actualizarEnvios()----");
		
		//buscar bundle para los mensajes de salida
        errorBundle = ResourceBundle.getBundle(CenOpeEnvioDIVHelper._SZBUNDLECLASSNAME, new Locale(language.getLanguageCode(), country.getCountryCode()));
		
		// actualización de las respuestas
		for(int i = 0; i < iTotalElementos; i++) {			
			
			// Replies are applied one at a time, and each successful one is committed on its own.
			// If a later reply throws CenBusinessRuleException, the loop stops and the earlier
			// updates stay committed. By then _listaResultados already holds an entry for every
			// reply processed, including the one that failed.
			actualizarRespuesta(lListaRespuestas.getRespuesta(i),errorBundle);			
		}
		_logInstance.trace("----END actualizarEnvios()----");		
	}

	// -------------------------------------------------
	// actualizarRespuesta
	// actualiza los datos del envío indicado (codigoComponente) de la
	// tabla CENOPE_INT_DD_OPE_DIV.
	// -------------------------------------------------
	private void actualizarRespuesta(ICenOpeEnvioDIVRequest.ListaRespuestas.Respuesta respuesta, ResourceBundle errorBundle) 
	throws InvalidResult, InvalidRequest, CenBusinessRuleException {

		
		CenopeIntDdOpeDiv pEnvioDIV = null;		
		List lEnvios = null;
		String strWhere = "";
		
		Calendar calFechaActual = Calendar.getInstance();
		// The current instant, wrapped as java.sql.Date, is taken once per reply and becomes the
		// response date of the matched record.
		Date datFechaActual = new Date(calFechaActual.getTime().getTime());

		String strCodOpeComponente = "";

		// Result entry for this reply. It is filled on every path and appended to _listaResultados
		// in the finally block, even when an exception leaves the method.
		ICenOpeEnvioDIVResult.ListaRespuestas.Respuesta resultadoActualiz = new ICenOpeEnvioDIVResult.ListaRespuestas.Respuesta();				

		try {

			_logInstance.trace("----BEGIN actualizarRespuesta()----");

			// obtencion de datos
			strCodOpeComponente = respuesta.getCodOpeComponente();
			resultadoActualiz.setCodOpeComponente(strCodOpeComponente);

			// búsqueda de registros de envíos D-IV (se escapan las comillas del literal)
			strWhere = "COD_OPE_COMPONENTE = '" + String.valueOf(strCodOpeComponente).replace("'", "''") + "'";			
			// The component code is embedded in the WHERE text with each single quote doubled, so
			// a code O'12 becomes COD_OPE_COMPONENTE = 'O''12'. String.valueOf turns a null code
			// into the text null instead of failing, which then matches no real code.
			lEnvios = CenopeIntDdOpeDiv.search(_conn,strWhere,"");

			// Only the first matching record is updated. If several rows share the component code,
			// the others are left untouched.
			if (!lEnvios.isEmpty()) {
				// actualización de los registros encontrados				
				pEnvioDIV = (CenopeIntDdOpeDiv) lEnvios.get(0);
								
				// estado
				pEnvioDIV.setEstado(respuesta.getEstado());

				// fecha de la respuesta				 
				pEnvioDIV.setFecRespuestaExtended(datFechaActual);

				// descripción del error
				if (respuesta.getEstado().equals(CenOpeEnvioDIVHelper._ESTADO_ERROR) 
					|| respuesta.getEstado().equals(CenOpeEnvioDIVHelper._ESTADO_NO_GESTION)) {			
					
					// The error text is copied only for the ERROR and NO GESTION states. For any
					// other state, DES_ERROR keeps whatever it held before.
					pEnvioDIV.setDesError(respuesta.getDesError());
				}

				// Update and commit run together, so the reply is durable before the result is
				// marked CORRECTO. The rollback in finally then has nothing of this reply left to
				// undo.
				pEnvioDIV.update(_conn);				
				resultadoActualiz.setEstado(_ESTADO_CORRECTO);
				_conn.commit();				
			} else {
				// no se encuentra el componente en CENOPE_INT_DD_OPE_DIV
				resultadoActualiz.setEstado(_ESTADO_ERROR);
				// A missing component is reported only through the result entry. No exception is
				// thrown, so actualizarEnvios goes on with the next reply.
				resultadoActualiz.setDesError("El componente OPE solicitado no se encuentra.");						

			}
			_logInstance.trace("----END actualizarRespuesta()----");
		} catch (SQLException e){
			// On a database failure the result entry records ERROR with the driver's message. The
			// failure is then rethrown as a CenBusinessRuleException whose text comes from the
			// request-language bundle, and that stops actualizarEnvios.
			resultadoActualiz.setEstado(_ESTADO_ERROR);
			resultadoActualiz.setDesError(e.getMessage());

			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(errorBundle.getString(KEY),
															e.getMessage()
                                                    		);
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   	KEY,
                                               	MESSAGE);

		} catch (GcgcCorruptedRegisterException e){
			// A GcgcCorruptedRegisterException from search or update is handled exactly like an
			// SQLException, under the same ErrorWhileOperatingDatabase key and code.
			resultadoActualiz.setEstado(_ESTADO_ERROR);
			resultadoActualiz.setDesError(e.getMessage());

			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(errorBundle.getString(KEY),
															e.getMessage()
                                                    		);
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   	KEY,
                                               	MESSAGE);
		}
		finally	{
			// Appending here guarantees exactly one result entry per reply, whichever branch ran,
			// including the branches that throw.
			_listaResultados.add(resultadoActualiz);
			
			//libera la conexión
			try {
				// The rollback discards any uncommitted change left by a failed update; after a
				// successful commit it has nothing to undo. If the rollback itself fails, that
				// failure is raised as a CenBusinessRuleException built from the same bundle key.
				_conn.rollback();
			} catch (SQLException e) {
				final String KEY = "ErrorWhileOperatingDatabase";
				final String MESSAGE = String_helper.format(errorBundle.getString(KEY),
																e.getMessage()
														);
				throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
												   	KEY,
													MESSAGE);
			}			
		}
	}	
	
  /**
   * Devuelve la lista de resultados de la actualizacion de envios con D-IV
   *
   * @return la lista. 
   */
	public List get_listaResultados() {
		// Returns the instance's own list, not a copy. Entries added by later actualizarEnvios
		// calls on the same instance appear in it too, and changes made through the returned list
		// affect the instance.
		return _listaResultados;
	}
	
  /** 
   * Permite realizar la llamada a DIV
   *
	 * @param	message Message for the DIVRequest
	 * @param strURL URL for the D-IV's web service
	 * @param	user User for the DIVRequest
   *
   * @return The DIVResponse received
   */      
    public static DIVResponse llamarADIV(         Message message
                                          , String  strURL
                                          ,  User user
    )  throws javax.xml.rpc.ServiceException
        , java.net.MalformedURLException
        , java.rmi.RemoteException          
    {
		// Sends one Message to the service at strURL for the given user and returns the reply
		// unchanged. A reply without IdHecDiv is only traced and reported to CenBdiLogMonitor,
		// never thrown. Callers such as setUpdatedEOH therefore receive failed replies and pass
		// them on to setResponseDIV.
		DIVClient      client = null;
		DIVRequest  divRequest = null;
    DIVResponse divResponse = null;
    String strMensaje = "";

		// Only the URL and login are traced. The password line is a fixed mask, so no credential
		// from the User object is written to the log here.
		_logInstance.trace("URL = " + strURL);
		_logInstance.trace("USER = " + user.getLogin());		
		_logInstance.trace("PASSWORD = ********");

		// A new client is built on every call, so the URL is taken fresh each time and no client
		// state is carried between messages.
		client = new DIVClient(strURL);
		divRequest = new DIVRequest();

    divRequest.setUser(user);
		divRequest.setMessage(message);

		// process performs the remote call. Service, URL and remote failures propagate to the
		// caller as the declared ServiceException, MalformedURLException or RemoteException.
		divResponse = client.process(divRequest);
        
        _logInstance.trace("Hecho D-IV [ID_HECHO_CONTABLE]: ["+ divResponse.getIdHecDiv() + "]" );
        _logInstance.trace("Hecho D-IV [CODIGO-OK/ERROR]: ["+ divResponse.getCode() + "]" );
        _logInstance.trace("Hecho D-IV [ESTADO]: ["+ divResponse.getState() + "]" );
        _logInstance.trace("Hecho D-IV [DETALLE-Mensaje]: ["+ divResponse.getDetail() + "]" );

		// A missing IdHecDiv is what this method treats as a failed exchange. The reply's detail,
		// when present, goes only to the trace, while the monitor receives the same fixed text in
		// both branches.
		if ( null== divResponse.getIdHecDiv() ) {
      // Se produjo un error con D4.
      strMensaje = divResponse.getDetail();
      
      if ( null==strMensaje ) {
        _logInstance.trace("Error en la comunicación con D4.");
        CenBdiLogMonitor.businessError("Error en la comunicación con D4.", true);
      }
      else {
      _logInstance.trace("Error en la comunicación con D4: " + strMensaje);
      CenBdiLogMonitor.businessError("Error en la comunicación con D4.", true);
      }
    }

    // The reply is returned in every case, the failure case above included, so the caller decides
    // what to do with it.
    return divResponse;
    }

   /**
   * Establece los datos de CENOPE_INT_DD_OPE_DIV.
   * 
   * El metodo puede lanzar una excepcion CenBusinessRuleException
   *
   * @param resultadoD4    E  Contiene la respuesta de D-IV
   * @param headerOPE      E
   * @param lTypeEnvio     E
   */
    public static void setResponseDIV(         DIVResponse resultadoD4
                                       ,     CenRqHeaderData headerOPE
                                       , long lTypeEnvio
   )  throws CenBusinessRuleException
    {
        // Writes one CENOPE_INT_DD_OPE_DIV record per processed component of the reply. Each
        // record gets a new id, the send type chosen by lTypeEnvio, the current date as send date
        // and the reply's IdHecDiv, and each insert is committed before the next component.
        ProcessedComponent[] respComp; //contiene la lista de componentes de la respuesta
        Result[] respResult; //contiene la lista de errores de un componente
        String           strMensajeError ="";
        CenopeIntDdOpeDiv pEnvioDIV = null;
        

            try{
    	        // The loop runs over getComponents. A reply with an empty array inserts nothing
    	        // and returns quietly.
    	        respComp = resultadoD4.getComponents();

                for (int i=0; i <respComp.length; i++)
                {
                    pEnvioDIV = new CenopeIntDdOpeDiv();
                    // newId draws the key on the OPE header's connection before any field is set,
                    // so every component gets its own record.
                    pEnvioDIV.newId( headerOPE.getConn() );
                    // lTypeEnvio 0 selects the monthly send type from CenOpeShared. Any other
                    // value selects the daily one, which is what setUpdatedEOH gets by passing 1.
                    if (lTypeEnvio == 0) {
                    	//Tipo de Envio
                    	pEnvioDIV.setCodTipoEnvio(CenOpeShared.getTipoHechoContableMensual());
                    }
                    else {
                    	//Tipo de Envio
                    	pEnvioDIV.setCodTipoEnvio(CenOpeShared.getTipoHechoContableDiario());
                    }
                    // The send date is the moment of insertion, not a date carried by the reply.
                    pEnvioDIV.setFecEnvioExtended(new Date(Calendar.getInstance().getTime().getTime()));
                    //Codigo Hecho Contable
                    pEnvioDIV.setCodDieHechoContable(resultadoD4.getIdHecDiv());

                    //Codigo Operacion OOA
                    if (respComp[i].getIdRefOrigen()==null)
                      pEnvioDIV.setNullCodOpeComponente();
                    else
                      pEnvioDIV.setCodOpeComponente(respComp[i].getIdRefOrigen());

                    //Codigo Componente Hecho Contable
                    if (respComp[i].getIdCompMensaje() == null)
                    	pEnvioDIV.setNullCodDieComponente();
                    else
                    	pEnvioDIV.setCodDieComponente(respComp[i].getIdCompMensaje());

     
                    //Si el estado no es ok
                    if (!resultadoD4.getCode().equals(_DIV_CODE_OK))
                    {
                        // When the reply code is not OK, the component's results are scanned. Each
                        // result with a message overwrites the previous one, so the record keeps
                        // the last non-null message and the ERROR state. A component whose results
                        // all lack a message gets no state from this loop.
                        respResult = respComp[i].getResults();
                        for (int j=0; j <respResult.length; j++)
                        {
                            // A null message marks a result without error text and is skipped.
                            strMensajeError = respResult[j].getMessage();
                            //Si es un mensaje de error
                            if(strMensajeError!=null)
                            {
                                // Messages longer than the limit are cut to their first 199
                                // characters before storage. For example, a 300-character message
                                // is stored as characters 0 to 198.
                                if(strMensajeError.length()>_LONG_CAMPO_DESC_ERROR){
                                    strMensajeError = strMensajeError.substring(0,_LONG_CAMPO_DESC_ERROR-1);
                                }
                                pEnvioDIV.setDesError(strMensajeError);
                                //Estado
                                pEnvioDIV.setEstado(_ESTADO_ERROR);
                            }
                        }    
                    }
                    else {
                        //Estado
                        pEnvioDIV.setEstado(_ESTADO_PENDIENTE);
                    }
                    
					//Fecha de Actualizacion
 					java.util.Date date = new java.util.Date();
					// FecHorAct is set from the current time, converted to java.sql.Date.
					java.sql.Date sqlDate = new java.sql.Date(date.getTime());
					pEnvioDIV.setFecHorActExtended(sqlDate);
					
		            // Each component record is committed on its own. When insert returns false,
		            // the connection is rolled back, which also discards anything else uncommitted
		            // on it, and the loop moves on to the next component.
		            if(pEnvioDIV.insert(headerOPE.getConn()))
		              headerOPE.getConn().commit();
		            else
		            {
                        _logInstance.trace("ERROR al insertar en CENOPE_INT_DD_OPE_DIV");                        
		              headerOPE.getConn().rollback();
		    }
            }
        
        }catch(SQLException e){
        //Se lanza la excepcion.
            e.printStackTrace();
		    // SQL failures become a CenBusinessRuleException under ErrorWhileOperatingDatabase.
		    // Records already committed for earlier components stay in the table.
		    final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString(KEY),
														e.getMessage()
                                                        );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   KEY,
											   MESSAGE
											  );
		}catch(Exception e2){
            e2.printStackTrace();
		    // Any other exception raised inside the loop is wrapped under
		    // ErrorWhileExecutingMethod with the same numeric code. The stack trace is printed
		    // first.
		    final String KEY = "ErrorWhileExecutingMethod";
			final String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString(KEY),
														e2.getMessage()
                                                        );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   KEY,
											   MESSAGE
											  );
		}
    }


    /**
    * Retorna un codigo secuencial de envio a DIV.
    *  
    * El metodo puede lanzar una CenBusinessRuleException.
    *
    * @param   header E cabecera correspondiente del caso de uso
    * 
    * @return  long Codigo secuencial de envio
    */
    public static long getClaveUnicaDIV(        CenRqHeaderData header)
    
    	throws CenBusinessRuleException
    {
		// Reads the next value of the CENOPE_SEQ_DIV sequence on the header's connection.
		// setUpdatedEOH puts OCEN_DIE in front of it to build the origin reference for each
		// message.
		java.sql.Connection conn = header.getConn();
		String query = "";
		Statement st = null;
		ResultSet rs = null;
		long retClaveUnica = 0;
		
        try
        {
			// The value is read through a plain Statement. On success the statement and the result
			// set are closed before the value is returned.
			query = "SELECT CENOPE_SEQ_DIV.NEXTVAL FROM DUAL";
			st = conn.createStatement();
			st.execute(query);
			// If the query returned several rows, the loop would keep the last value; with no row
			// the method returns 0.
			rs = st.getResultSet();
			while(rs.next()) retClaveUnica = rs.getLong(1);
			st.close();
			rs.close();
			return retClaveUnica;
		
		}catch (SQLException ex)
        {
            // The failure is logged as critical and then rethrown as a CenBusinessRuleException
            // with text from the header's bundle.
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(ex.toString(), ex));

			final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
														ex.getMessage()
                                                        );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   KEY,
                                               MESSAGE);
		}
    }

    
    /**
     * Obtiene los datos del NGS para las medidas y el rango de fechas
     * indicados, descartando los del periodo actual.
     *
     * Se lanza excepción CenBusinessRuleException si existe algún problema de acceso
     * a la base de datos.
     * 
     * @param    sCodMedida              E      Array con los códigos de las medidas
     * @param    tsFechaIni              E      Fecha de inicio.
     * @param    tsFechaFin              E      Fecha de fin.
     * @param    strActualPeriod         E      El periodo actual
     * @param    header                  E      Cabecera NCEN_Operacion
     * 
     * @return  List   lista de objetos CenOpeDDNGSData
     */
    public static List getUpdatedData (String[] sCodMedida, 
                                     Timestamp tsFechaIni, 
                                     Timestamp tsFechaFin,
                                     String strActualPeriod,
                                     CenRqHeaderData header)
                                     throws CenBusinessRuleException{
        // Runs query-system method CENOPE_MET_INT_DD_NGS with the measure codes and the two dates
        // formatted by SQLLanguageHelper. Each row is loaded into a CenOpeDDNGSData, and only rows
        // whose period differs from strActualPeriod are kept.
        ResultSet rset = null;
        GcqsQuerySystem querySystem = null;
        List list = new ArrayList(5);
        List vecArgs = new Vector(5);
        List vecArgsList = new Vector(5);
        CenOpeDDNGSData data = null;
        String strPeriod = null;

        // The arguments form a single row: the measure-code array, the start-date text and the
        // end-date text, in that order. That row is then wrapped in the outer list of rows handed
        // to GcqsQuerySystem.
        vecArgs.add(sCodMedida);
        vecArgs.add(SQLLanguageHelper.simpleDateToFullString(tsFechaIni));
        vecArgs.add(SQLLanguageHelper.simpleDateToFullString(tsFechaFin));
        vecArgsList.add(vecArgs);
                                         
        try{
            String sMethodName = "CENOPE_MET_INT_DD_NGS";
            // The query runs under the header's user id and name, profile, language and country,
            // so all of these must be set on the header before the call.
            querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(), header.getUser().getName(),
                                                header.getProfile().getId(), header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
            querySystem.setConnection( header.getConn() );
            querySystem.execute();
            // The first result entry is a list whose element at index 1 is the ResultSet. An empty
            // result list makes the method return an empty list.
            List vecResults = querySystem.getResults();
            if(!vecResults.isEmpty()) {
                List vecAux = (Vector)vecResults.get(0);
                // Each row is loaded through CenOpeDDNGSData.loadResultSet, and its period decides
                // the filter below.
                rset = (ResultSet) vecAux.get(1);
                while (rset.next()){
                    data = new CenOpeDDNGSData();
                    data.loadResultSet(rset);
                    strPeriod = data.getPeriod();
                    // Rows of the current period are dropped, so the caller only sees other
                    // periods. With strActualPeriod in yyyyMM form, as setUpdatedEOH passes it,
                    // any row whose period text equals it is skipped.
                    if (!strPeriod.equals(strActualPeriod)) {
                        list.add(data);
                    }
                }	
            }
        }catch(SQLException e){
        
		    final String KEY = "ErrorWhileOperatingDatabase";
			final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
														e.getMessage()
                                                        );
			throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											   KEY,
                                               MESSAGE);
		}
    catch (GcqsQuerySystemException e){
  		final String KEY = "ErrorWhileOperatingQuerySystem"; 

		final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), 
												e.getMessage());

        
		throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
											KEY, 
                                            MESSAGE);
	}finally{
		// The statements and the result set are closed in finally. Close failures are only logged,
		// so they never replace the returned list or an exception already thrown.
		if(querySystem != null){
			try{
				querySystem.closeStatements();
			}catch (SQLException e){
                CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			}
		}
		if(rset != null){
			try{
				rset.close();
			}catch (SQLException e){
                CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
			}
		}
    }
    
    // Rows come back in the order the query returned them, and several rows of the same period are
    // all kept.
    return list;
    }
    
    /**
	 * Obtiene un objeto CenBdiMeasureReadingsRequestData con los datos relativos a una medida
	 * que se quiere consultar en el rango de fechas indicado
	 * Si la medida no existe se lanza una BusinessRuleException.
	 * Si hay algún problema con la BD, se lanza una SQLException.
	 * 
	 * CenRqHeaderData header    E    	Contiene los datos correspondientes del caso de uso
	 * long            lCodMeasure     E    	El código de la medida
	 * Timestamp 	   tsFecHorRefIni  E    	Fecha y hora inicial
	 * Timestamp 	   tsFecHorRefFin  E    	Fecha y hora final
	 * 
	 * @return 	CenBdiMeasureReadingsRequestData 
	 */
	public final static CenBdiMeasureReadingsRequestData getMeasureData(long lCodMeasure, Timestamp tsFecHorRefIni, 
	                                                                    Timestamp tsFecHorRefFin, CenRqHeaderData header)
	throws CenBusinessRuleException, SQLException, BusinessRuleException {
		// Confirms the measure exists through CenbdmMedidas.read, then returns a request that
		// carries only the code and the two bounds. Nothing from the measure row itself is copied
		// into it.
		CenBdiMeasureReadingsRequestData data = null;
		CenbdmMedidas measure = CenbdmMedidas.read(header.getConn(), lCodMeasure);
		if (measure != null) {
			data = new CenBdiMeasureReadingsRequestData();
			data.setMeasureCode(lCodMeasure);
			// The bounds are stored as given, without truncation or shifting.
			data.setIniDate(tsFecHorRefIni);		
			data.setEndDate(tsFecHorRefFin);
			return data;
		}
		Log.getInstance().trace("La medida con código " + lCodMeasure + " no existe.");
		// A missing measure raises the base BusinessRuleException with the MeasurementsNotConfig
		// text and code -100, not a CenBusinessRuleException. Callers therefore have to handle
		// both types.
		throw new BusinessRuleException(header.getErrBundle().getString("MeasurementsNotConfig"), 
                                                -100L);	
	}

    /**
     * Obtiene el valor de una vcaract.tipo en una fecha
     *
     * @param    strIdTipoResto         E  un String
     * @param    strIdSecInv            E  un String
     * @param    tsFecHorRef            E  un objeto Timestamp con la fecha
     * @param    header                 E  un objeto CenRqHeaderData con la información de cabecera
     * @return   un objeto Double con el valor
     */
    public static Double getVcaracTipo(String   strIdTipoResto
                                     , String   strIdSecInv
                                     , Timestamp tsFecHorRef
                                     , CenRqHeaderData header
                                     ) throws CenBusinessRuleException {
        // Finds the characteristic value in force at tsFecHorRef. It takes the history rows for
        // this inventory sequence and type whose change date is at or before the reference, newest
        // first, and uses the first one.
        Double doValue = null;
        StringBuffer strQuery = new StringBuffer(5);
        // se escapan las comillas de los literales
        strQuery.append("ID_SECUENCIAL_INVENTARIO = '");
        // Both literals have their single quotes doubled before being placed between quotes, as in
        // the other filters built in this class.
        strQuery.append(String.valueOf(strIdSecInv).replace("'", "''"));
        strQuery.append("' AND ID_TIPO_RESTO = '");
        strQuery.append(String.valueOf(strIdTipoResto).replace("'", "''"));
        strQuery.append("' AND FEC_HOR_CAMBIO <= TO_DATE('");
        // The reference is written out as text and converted back with TO_DATE in yyyy-mm-dd
        // hh24:mi:ss form, so the comparison is exact to the second.
        strQuery.append(SQLLanguageHelper.simpleDateToFullString(tsFecHorRef));
        strQuery.append("', 'yyyy-mm-dd hh24:mi:ss')");
        try {
            // Ordering by FEC_HOR_CAMBIO DESC puts the latest change not after the reference
            // first. For example, changes recorded on days 1, 10 and 20 with a reference on day 15
            // yield the value set on day 10.
            List list = CenbdeHistoricoVcaracTipo.search(header.getConn(), strQuery.toString(), "FEC_HOR_CAMBIO DESC");
            if (!list.isEmpty()) {
                CenbdeHistoricoVcaracTipo pVcaracTipo = (CenbdeHistoricoVcaracTipo) list.get(0);
                // No matching row gives a null return. setPotAndDispTec and getDispTecDaily treat
                // null as no value, or as no percentage, for that element.
                if (pVcaracTipo != null)
                    doValue = new Double(pVcaracTipo.getValorCaracteristica());
            }
          
        }catch (SQLException e){
            // The stack trace is printed and the error logged as critical before wrapping.
            // getIndicadorValues, by contrast, wraps its SQL failures without logging.
            e.printStackTrace();
            CenBdiLogMonitor.criticalError("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(), e));
    
            final String KEY = "ErrorWhileOperatingDatabase";
            final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
                                                            e.getMessage()
                                                    );
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
                                               KEY,
                                               MESSAGE);
        }
        return doValue;
    }
    
    /**
     * Obtiene el valor formateado
     *
     * @param    doValue                 E  un double
     * @param    header                  E  un objeto CenRqHeaderData con la información de cabecera
     * @return   un String con el valor formateado
     */
    public static final String getFormatValue(double      doValue
                                             , CenRqHeaderData header
                                             ) {
        // Formats a number with exactly three decimals, a comma as decimal separator and no
        // grouping. The header's locale supplies only the remaining symbols, such as the minus
        // sign. For example, 1234.5 gives 1234,500 and 2.71828 gives 2,718.
        String strValue = null;
        Locale locale = new Locale(header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
        DecimalFormatSymbols fSymbols = new DecimalFormatSymbols(locale);
        fSymbols.setDecimalSeparator(',');
        // The pattern's ## fraction part is overridden by the minimum and maximum of three set
        // below, so every result has three decimals.
        DecimalFormat numberFormatter = new DecimalFormat("###0.##;-###0.##");
        numberFormatter.setDecimalFormatSymbols(fSymbols);        
        numberFormatter.setMaximumFractionDigits(3);
        numberFormatter.setMinimumFractionDigits(3);
        
        strValue = numberFormatter.format(doValue);
        return strValue;
    }
    
    /**
     * Obtiene los valores para un indicador
     *
     * @param    strInd                 E  un String con el indicador
     * @param    header                 E  un objeto CenRqHeaderData con la información de cabecera
     * @return   un List con los datos
     */
    public static final List getIndicadorValues(String      strInd
                                               , CenRqHeaderData header
                                               ) throws CenBusinessRuleException  {
        // Returns every CENOPE_INT_DD_OPE row whose INDICADOR equals strInd, with quotes doubled
        // in the literal, copied into a new list. An unknown indicator gives an empty list, and
        // most callers then do nothing further.
        StringBuffer strQuery = null;
        List listValues = new ArrayList(5);
        CenopeIntDdOpe pData = null;

        //Creamos Filtro (se escapan las comillas del literal)
        strQuery = new StringBuffer();
        strQuery.append("INDICADOR = '");
        strQuery.append(String.valueOf(strInd).replace("'", "''"));
        strQuery.append("'");
          
        try {
            // A null order argument leaves the row order to search. Callers that depend on
            // position, such as the loops over listInd, follow that order.
            List list = CenopeIntDdOpe.search(header.getConn(), strQuery.toString(), null);
            int SIZE = list.size();
            for (int i = 0; i < SIZE; i++) {
                pData = (CenopeIntDdOpe)list.get(i);
                listValues.add(pData);
            }        
        }catch (SQLException e){
            final String KEY = "ErrorWhileOperatingDatabase";
            final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY),
                                                            e.getMessage()
                                                    );
            throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, 
                                               KEY,
                                               MESSAGE);
        }
            
        return listValues;
    }   
	/**
     * Retorna un objeto ResourceBundle con el recurso de errores configurados
     * para OPE.
	 * 
     * El metodo puede lanzar una CenBusinessRuleException.
     *
     * @return  ResourceBundle RESOURCE BUNDLE de OPE.
    */
	
	public static ResourceBundle getErrorBundleOPE()
                                    throws CenBusinessRuleException
    {
        // Takes the bundle class from baseNameBundle in ocen.operacion.bundle.properties, inside
        // the util bundle package. The locale comes from language_code and country_code in
        // ocen.operacion.processBG.properties, so background runs use a configured language rather
        // than a request's.
        ResourceBundle errorBundle = null;
        PropertiesLoader propertiesLoader = null;
        Properties prop =  null;
        String bundleClass = null;
        String strLanguageCode = null;
        String strCountryCode = null;

        propertiesLoader = PropertiesLoader.getInstance();

        // obtenemos las propiedades del bundle
        prop = propertiesLoader.getProperties("ocen.operacion.bundle.properties");
        // bundle
        bundleClass = "com.cydenex.ocen.util.bundle." + prop.getProperty("baseNameBundle");
        
        // The same processBG file is read by getErrorBundleBDI and fillHeader, so all three agree
        // on language and country.
        prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
        //código de languaje
        strLanguageCode = prop.getProperty("language_code");
        //código de country
        strCountryCode = prop.getProperty("country_code");
                
        // getBundle falls back through the usual locale chain. If no bundle is found it throws the
        // unchecked MissingResourceException, which is not turned into the declared
        // CenBusinessRuleException.
        errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));
           
		return errorBundle;
    }
    



	/**
	 * Load errors bundle
	 * @return ResourceBundle instance
	 * @exception CenBusinessRuleException If it is not possible to get errors bundle
	 */
    public static ResourceBundle getErrorBundleBDI() throws CenBusinessRuleException {
		
		// Same lookup as getErrorBundleOPE, but the base name comes from
		// ocen.bdi.bundle.properties. The locale still comes from the operation's processBG file,
		// so both bundles use one language.
		ResourceBundle					errorBundle = null;
		PropertiesLoader				propertiesLoader = null;
		Properties						prop = null;
		String							bundleClass = null;
		String							strLanguageCode = null;
		String							strCountryCode = null;
		
		propertiesLoader = PropertiesLoader.getInstance();
		// Load bundle properties
		prop = propertiesLoader.getProperties("ocen.bdi.bundle.properties");
		bundleClass = "com.cydenex.ocen.util.bundle." + prop.getProperty("baseNameBundle");
		prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
		strLanguageCode = prop.getProperty("language_code");
		strCountryCode = prop.getProperty("country_code");
		errorBundle = ResourceBundle.getBundle(bundleClass, new Locale(strLanguageCode, strCountryCode));

		return errorBundle;
		
	}

    /**
     * Fills a header for background work from ocen.operacion.processBG.properties: language,
     * country, login name and profile id, plus the given connection and bundle. Everything the
     * header held for these six fields is replaced.
     */
    public static void fillHeader(CenRqHeaderData header, Connection conn, ResourceBundle errorBundle) {
		PropertiesLoader				propertiesLoader = null;
		Properties						prop = null;
		String							strLanguageCode = null;
		String							strCountryCode = null;
		String							strLoginName = null;
		String							strProfile = null;
		
		propertiesLoader = PropertiesLoader.getInstance();

		// Load processBG properties
		prop = propertiesLoader.getProperties("ocen.operacion.processBG.properties");
		
		strLanguageCode = prop.getProperty("language_code");
		strCountryCode = prop.getProperty("country_code");
		// Only the user's name is set from the file, not an id. The profile id goes through
		// Long.parseLong, so a missing or non-numeric profile_id throws NumberFormatException.
		strLoginName = prop.getProperty("user_id");
		strProfile = prop.getProperty("profile_id");

    	// New user, language, country and profile objects are created, so earlier objects on the
    	// header are replaced rather than edited.
    	isf.servlets.User user = new isf.servlets.User();
    	user.setName(strLoginName);
    	Language language = new Language();
    	language.setLanguageCode(strLanguageCode);
    	Country country = new Country();
    	country.setCountryCode(strCountryCode);
    	Profile profile = new Profile();
    	profile.setId(Long.parseLong(strProfile));

		// The header only stores these references; the caller keeps ownership of the connection
		// and bundle.
		header.setConn(conn);
		header.setErrBundle(errorBundle);
		header.setUser(user);
		header.setLanguage(language);
		header.setProfile(profile);
		header.setCountry(country);
    }	
    
	/**
	 * Forms set of Message in order to send them to DIV
	 * @param components Array of components (TipoElementoInventario, UnidadFuncional, CentroFuncional, BalanceInventario, ComponenteContable)
	 * @param idRefOrigen Array of unique keys for batch messages
	 * @param message Message object with data loaded
	 * @param lTypeEnvio Send type (0 monthly, otherwise hourly)
	 * @param tsFechaPeriodo Timestamp date
	 * @param strSistemaOrigen Source default system used by DIV
	 * @param strTypeMensual Send monthly type
	 * @param strTypeDiario Send hourly type
	 * @param strCompany Company used by DIV
	 * @param strUserEnvio User to send messages
	 * @exception CenBusinessRuleException
	 */
    public static void construyeMessage(Object[] components, String[] idRefOrigen, Message message, long lTypeEnvio, Timestamp tsFechaPeriodo, String strSistemaOrigen, String strTypeMensual, String strTypeDiario, String strCompany, String strUserEnvio) throws CenBusinessRuleException {

    	// Fills message with the envelope fields the service needs, then loads the components with
    	// their origin references. The fields are sender system, type and description by send
    	// type, company, accounting date from tsFechaPeriodo, correction off, the completes flag
    	// on and the sending user.
    	String[]					idCompMensaje = null;
        Calendar 					calFecha = Calendar.getInstance();	// current date
        Calendar 					calContable = Calendar.getInstance();	// accounting date
        Date						sqlDateCont = null;
		// Today's date drives the year, month and day texts in the description. tsFechaPeriodo
		// affects only the accounting date.
		Date						sqlDate = new Date((new java.util.Date()).getTime());
		String						StrDate =  null;
		String						strYear =  null;
		String						strMonth =  null;
		String						strDay =  null;

        calFecha.setTime(sqlDate);
		StrDate = ""+calFecha.get(Calendar.YEAR);
		strYear = ""+calFecha.get(Calendar.YEAR);
		// Months are zero-padded to two digits. For a monthly send (lTypeEnvio 0), the month text
		// is the zero-based Calendar.MONTH, one less than the current month number: in month 3 a
		// monthly description uses 02, while a daily send uses 03. The year text is the current
		// year in both cases.
		if ((calFecha.get(Calendar.MONTH)+1)<10) {
			StrDate += "/0" +(calFecha.get(Calendar.MONTH)+1);
			if (lTypeEnvio == 0)
				strMonth = "0"+calFecha.get(Calendar.MONTH);
			else
				strMonth = "0"+(calFecha.get(Calendar.MONTH)+1);
		} else {
			StrDate += "/" +(calFecha.get(Calendar.MONTH)+1);
			if (lTypeEnvio == 0)
				strMonth = ""+calFecha.get(Calendar.MONTH);
			else
				strMonth = ""+(calFecha.get(Calendar.MONTH)+1);
		}
		
		// Days are zero-padded in the same way, so day 7 becomes 07. The day text is used only in
		// daily descriptions.
		if (calFecha.get(Calendar.DATE)<10) {
			StrDate += "/0" +calFecha.get(Calendar.DATE);
			strDay = "0" +calFecha.get(Calendar.DATE);
		} else {
			StrDate += "/" +calFecha.get(Calendar.DATE);
			strDay = ""+calFecha.get(Calendar.DATE);
		}
        // The sender system goes on the message envelope; the components built by callers carry
        // their own system fields.
        message.setFrom(strSistemaOrigen);
        // Monthly descriptions are the type followed by MM/YYYY, and daily ones the type followed
        // by DD/MM/YYYY, written straight after the type text with no separator.
        if (lTypeEnvio == 0) {
            message.setType(strTypeMensual);	// constant DIV
            message.setDescription(strTypeMensual + strMonth + "/" + strYear);
        } else {
            message.setType(strTypeDiario);	// constant DIV
            message.setDescription(strTypeDiario + strDay + "/" + strMonth + "/" + strYear);
        }
        message.setCompany(strCompany);	// constant DIV
        
        // hours accounting date
        sqlDateCont = new Date(tsFechaPeriodo.getTime());
        // The accounting date is tsFechaPeriodo's instant set on a fresh Calendar, so its time of
        // day is kept.
        calContable.setTime(sqlDateCont);
        message.setFecCont(calContable);
        
        // Messages are marked as new entries rather than corrections, and this method always sets
        // the completes-hecho flag.
        message.setCorrection(false);

        message.setCompletesHecDiv(true);

        message.setUsuario(strUserEnvio);
        
		// An empty array is passed for the message component ids, so loadMessageComponents
		// receives only the components and their origin references.
		idCompMensaje = new String[0];
		
        message.loadMessageComponents(components, idRefOrigen, idCompMensaje);
				
	}
    
    
    /**
     * For the previous day's NGS data, sends one hour message per period other than the current
     * and send periods. Each measure of strIndicador is mapped to its detail and father UP,
     * readings are summed per UP, and a component with UP, detail, father and company lines is
     * sent through construyeMessage, llamarADIV and setResponseDIV.
     */
    public static void setUpdatedEOH(CenRqHeaderData headerOPE, 
    								 CenRqHeaderData headerBDI, 
    								 Timestamp tsFechaSendPeriod,
    								 Timestamp tsFechaActual, 
    								 ObjectFactory DESFtpContFactory,
    								 boolean bSendPeriod,
    								 String strSistemaOrigen,
    								 String strTypeMensual,
    								 String strTypeDiario,
    								 String strCompany,
    								 String strUserEnvio,
    								 String strTipoContDespacho,
    								 String strDescHecContableEOH,
    								 String strIdEmpresa,
    								 String strIndicador, 
    								 String strIdUpEmpresa,
    								 String strIdUp, 
    								 String strIdConcepto,
    								 String strUrlDIV,
    								 User user) throws CenBusinessRuleException, BusinessRuleException, ParseException, JAXBException, ServiceException, MalformedURLException, RemoteException {

    	String							strActualPeriod = null;
    	String							strPeriod = null;
    	String							strFechaValor = null;
    	String							strValor = null;
    	String							strValorTotal = null;
    	Timestamp						tsFechaIni = null;		// initial date to get data
    	Timestamp						tsFechaFin = null;		// final date to get data

    	CenOpeDDNGSData					data = null;

    	CenBdiMeasureReadingsRequestData 	rqData = null;
    	List							lstMeasures = new ArrayList(5);
    	List							lMeasurements = null;
    	CenBdiMeasureReadingsValuesData	values = null;

    	boolean							booValueNotNull = false;							

    	double							dValue = 0;
    	double							dValueTotal = 0.0;							
    	CenopeIntDdOpe					pData = null;
    	List							lPeriodos = new ArrayList(5);
    	String							strSendPeriod = null;
    	Timestamp						tsFechaMed = null;
    	Date							dtFechaValor = null;
    	    	    	    	
        Linea 							linea = null;
        
        Message 	                    messageDiario = new Message();	// hourly messages
        Object[]					components = null;

        ComponenteContable 				DESFtpContComponenteUpdateEOH = null;
        
        String[]						idRefOrigen = null;	// Array of unique keys for hourly batch messages

        SimpleDateFormat			fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
        
        
    	// strActualPeriod is the current month in yyyyMM form. It, and the send period when
    	// present, are listed in lPeriodos so that neither period is ever sent from here.
    	strActualPeriod = fmtTimestampFormat.format(tsFechaActual);  
    	lPeriodos.add(strActualPeriod);
    	
    	// The send period is excluded only when the flag is set and the date is present; a date
    	// alone is ignored.
    	if (bSendPeriod && (tsFechaSendPeriod != null)) {
        	strSendPeriod = fmtTimestampFormat.format(tsFechaSendPeriod);  
        	lPeriodos.add(strSendPeriod);
    	}
    	
    	// tsFechaIni is the current date truncated to the day and moved by moveDate offsets
    	// (0,0,-1,0,0,0), the offsets getDispTecDaily uses for the previous day. tsFechaFin
    	// applies (0,0,1,0,0,-1) to that, closing the window one second before the next step.
    	tsFechaIni = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFechaActual, "DD");
    	tsFechaIni = CenBdiDateFunctionsHelper.moveDate(tsFechaIni, 0, 0, -1, 0, 0, 0);
    	tsFechaFin = CenBdiDateFunctionsHelper.moveDate(tsFechaIni, 0, 0, 1, 0, 0, -1);
    	
		List<CenopeIntDdOpe>	listInd = getIndicadorValues(strIndicador, headerBDI);
		
		int	SIZE_IND_VALUES = listInd.size();
		
		// Without indicator rows there is nothing to map or send, so the method returns before any
		// database lookup or message.
		if (SIZE_IND_VALUES == 0) {
			return;
		}
		
    	// TRAER COD_MEDIDA DE BDI
    	long						lCodMedida = 0;
    	Hashtable					htCodMedidaIdUpDet = new Hashtable();
    	Hashtable					htCodMedidaIdUpDetFather = new Hashtable();
    	String 						strIdUpDet = null;
    	String 						strIdUpDetFather = null;
    	String 						strIdSecElem = null;
    	String 						strIdSecInv = null;
    	
    	Hashtable					hIdUpDetValue = new Hashtable();
    	Hashtable					hIdUpDetFatherValue = new Hashtable();
    	double						dValueIdUpDet = 0;
    	double						dValueIdUpDetFather = 0;	

    	Vector						vMedidas = null;
    	Vector						vUbicacion = null;
    	Vector						vIntDDOpe = null;
    	
    	List						lstIdUp = new ArrayList();
    	List						lstIdUpFather = new ArrayList();
    	
		// listMed holds each row's VALOR, as measure-code text in row order, and is the measure
		// array given to getUpdatedData.
		String[]					listMed = new String[SIZE_IND_VALUES];
		for (int i=0; i<SIZE_IND_VALUES; i++) {
			pData = listInd.get(i);
			listMed[i]= new Long(pData.getValor()).toString();
			lCodMedida = new Long(pData.getValor()).longValue(); 

			try {

	    		// Each measure code is followed to its location, the location code is read as an
	    		// element id, and the element's inventory sequence is taken. A missing measure or
	    		// location leaves strIdSecInv null, and that measure then gets no UP mapping.
	    		vMedidas = CenbdmMedidas.search(headerOPE.getConn(), "COD_MEDIDA = " + lCodMedida, null);
	    		if ((vMedidas != null) && (!vMedidas.isEmpty())) {
	    			vUbicacion = CenbdmUbicacion.search(headerOPE.getConn(), "ID_UBICACION = " + ((CenbdmMedidas)vMedidas.get(0)).getIdUbicacion(), null);
	    			if ((vUbicacion != null) && (!vUbicacion.isEmpty())) {
	    				strIdSecElem = ((CenbdmUbicacion)vUbicacion.get(0)).getCodUbicacion();
	    				// The location code text is parsed as a long element id; a non-numeric
	    				// code throws NumberFormatException, which is not wrapped.
	    				strIdSecInv = String.valueOf(CenbdeElementos.read(headerOPE.getConn(), new Long(strIdSecElem).longValue()).getIdSecuencialInventario());
	    			} else strIdSecInv = null;
	    		} else strIdSecInv = null;
		    	
		    	strIdUpDet = null;
		    	strIdUpDetFather = null;

		    	if (strIdSecInv != null) {
					// The inventory sequence is looked up as a VALOR in CENOPE_INT_DD_OPE, ordered
					// by INDICADOR, and only the first row is used. Its FLG_ENVIAR_DET and
					// FLG_ENVIAR_DET_PADRE flags decide whether its detail and father UPs join
					// lstIdUp and lstIdUpFather, each list without duplicates.
					vIntDDOpe = CenopeIntDdOpe.search(headerOPE.getConn(),"VALOR = '"+strIdSecInv+"'", "INDICADOR");
	    			
					if (vIntDDOpe != null && !vIntDDOpe.isEmpty()) {
		    			strIdUpDet = ((CenopeIntDdOpe)vIntDDOpe.get(0)).getIdUpDet();
		    			strIdUpDetFather = ((CenopeIntDdOpe)vIntDDOpe.get(0)).getIdUpDetPadre();
		    			if (((CenopeIntDdOpe)vIntDDOpe.get(0)).getFlgEnviarDet()) {
			    			if ((strIdUpDet != null) && (!strIdUpDet.equals("")) && (!lstIdUp.contains(strIdUpDet)))
			    				lstIdUp.add(strIdUpDet);
		    			}
		    			if (((CenopeIntDdOpe)vIntDDOpe.get(0)).getFlgEnviarDetPadre()) {
			    			if ((strIdUpDetFather != null) && (!strIdUpDetFather.equals("")) && (!lstIdUpFather.contains(strIdUpDetFather)))
			    				lstIdUpFather.add(strIdUpDetFather);
		    			}
		    		}
		    	}
				
			} catch (SQLException e) {
				String KEY = "ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format(headerOPE.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
				throw new CenBusinessRuleException(-100, KEY, MESSAGE);
			}
			
			// The measure-to-UP maps are filled whether or not the flags allowed the UP. A reading
			// is added to a UP total later only when the map and the list both hold that UP.
			if ((strIdUpDet != null) && (!strIdUpDet.equals("")))
				htCodMedidaIdUpDet.put(new Long(lCodMedida), strIdUpDet);
			
			if ((strIdUpDetFather != null) && (!strIdUpDetFather.equals("")))
				htCodMedidaIdUpDetFather.put(new Long(lCodMedida), strIdUpDetFather);
		}
		
    	// The previous-day window is queried for all measures at once, and rows of the current
    	// period are already dropped.
    	List list = getUpdatedData(listMed, tsFechaIni, tsFechaFin, strActualPeriod, headerBDI);
    	
		int	SIZE = list.size();
		
		// traer por cada dia
		
		for (int i=0; i<SIZE; i++) {
			data = (CenOpeDDNGSData)list.get(i);
	    	strPeriod = data.getPeriod();
	    	
	    	// Each period is handled once: it is added to lPeriodos on first sight. Later rows of
	    	// the same period, and the current and send periods, are skipped.
	    	if (!lPeriodos.contains(strPeriod)) {
	    		
	    		// Per-period state is reset here: the detail and father totals, the value sum, the
	    		// total and the flag that a value was found.
	    		hIdUpDetValue = new Hashtable();
	    		hIdUpDetFatherValue = new Hashtable();

	    		lPeriodos.add(strPeriod);

	    		tsFechaMed = data.getDateTs();
	    		
	    		booValueNotNull = false;
	    		dValueTotal = 0.0;
	    		
	    		dValue = 0;
	    		// A fresh request list is built per period because tsFechaIni and tsFechaFin
	    		// change for each period.
	    		lstMeasures = new ArrayList(5);
	    		
	    		// The reading window starts from tsFechaMed truncated to the month and shifted by
	    		// (0,1,-1,0,0,0); tsFechaFin adds (0,0,1,0,0,-1) to it. Only readings dated
	    		// exactly at this start are summed below.
	    		tsFechaIni = CenBdiDateFunctionsHelper.truncDate(headerBDI, tsFechaMed, "MM");
	        	tsFechaIni = CenBdiDateFunctionsHelper.moveDate(tsFechaIni, 0, 1, -1, 0, 0, 0);
	        	tsFechaFin = CenBdiDateFunctionsHelper.moveDate(tsFechaIni, 0, 0, 1, 0, 0, -1);

	    		
	    		try {
		    		// obtener valor para cada codMedida
			    	for (int j=0; j<SIZE_IND_VALUES; j++) {
			    		// getMeasureData is called for every indicator row. It throws
			    		// BusinessRuleException if any measure is not configured, which aborts the
			    		// whole method, including periods not yet sent.
			    		lCodMedida = (listInd.get(j)).getValor();
			    		
			    		rqData = getMeasureData(lCodMedida, tsFechaIni, tsFechaFin, headerOPE);
			    		lstMeasures.add(rqData);
			    	}
				    	
					// traer de BDI dado lstMeasures
					// recorrer resultado
		    		int MEASURES_SIZE = lstMeasures.size();

		    		if (MEASURES_SIZE > 0) {
		
				    	// All requests are read in one call, and the cast requires lstMeasures to
				    	// remain an ArrayList.
				    	lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList)lstMeasures);		    		
		
		    			int	MEASUREMENTS_SIZE = lMeasurements.size();
		    			for (int  j = 0; j < MEASUREMENTS_SIZE; j++) {
		    				values = (CenBdiMeasureReadingsValuesData)lMeasurements.get(j);
		    				
		    				// Only non-null readings dated exactly at tsFechaIni count. Each one
		    				// adds to dValue and, when its measure maps to a listed UP, to that
		    				// UP's total. For example, readings 3.0 and 4.5 for two measures of
		    				// listed detail UP A give dValue 7.5 and A = 7.5.
		    				if (!values.getValueIsNull() && (values.getMeasureDate().equals(tsFechaIni))) {
		    					booValueNotNull = true;
		    					
		    					dValue += values.getValue();
		    					
		    					// Map lookups use boxed Long keys built from the reading's measure
		    					// code, matching the keys stored during mapping.
		    					strIdUpDet = (String)htCodMedidaIdUpDet.get(new Long(values.getMeasureCode()));
			    				if ((strIdUpDet != null) && (!strIdUpDet.equals("")) && (lstIdUp.contains(strIdUpDet))) {
			    					dValueIdUpDet = 0.0;
									if (hIdUpDetValue.containsKey(strIdUpDet)) {
				    					dValueIdUpDet = (Double)hIdUpDetValue.get(strIdUpDet);
										hIdUpDetValue.remove(strIdUpDet);
									}
									hIdUpDetValue.put(strIdUpDet, new Double(dValueIdUpDet+values.getValue()));
			    				}
					
			    				strIdUpDetFather = (String)htCodMedidaIdUpDetFather.get(new Long(values.getMeasureCode()));
			    				if ((strIdUpDetFather != null) && (!strIdUpDetFather.equals("")) && (lstIdUpFather.contains(strIdUpDetFather))) {
			    					dValueIdUpDetFather = 0.0;
									if (hIdUpDetFatherValue.containsKey(strIdUpDetFather)) {
										dValueIdUpDetFather = (Double)hIdUpDetFatherValue.get(strIdUpDetFather);
										hIdUpDetFatherValue.remove(strIdUpDetFather);
									}
									hIdUpDetFatherValue.put(strIdUpDetFather, new Double(dValueIdUpDetFather+values.getValue()));
			    				}
		
		    				}
		    			}
		    		}
	    		} catch (SQLException e) {
	    			String KEY = "ErrorWhileOperatingDatabase";
	    			String MESSAGE = String_helper.format(headerBDI.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
	    			throw new CenBusinessRuleException(-100, KEY, MESSAGE);
	    		}
				
		    	// Nothing is built or sent for a period with no counted reading.
		    	if (booValueNotNull) {
		    		// The value date is today's date at midnight: tsFechaActual is printed as
		    		// yyyyMMdd and parsed back, which drops the time of day.
		    		fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
		        	strFechaValor = fmtTimestampFormat.format(tsFechaActual);
		
	                dtFechaValor = new Date(fmtTimestampFormat.parse(strFechaValor).getTime());
		    		
					// Components
					strValor = getFormatValue(dValue, headerOPE);
					// dValueTotal was reset for this period, so after this addition it equals
					// dValue.
					strValor = strValor.replace('.', ',');	
					dValueTotal += dValue;
										
					messageDiario = new Message();
	
	                // accounting component
	            	DESFtpContComponenteUpdateEOH = DESFtpContFactory.createComponenteContable();
	            	// A new accounting component per period, typed with strTipoContDespacho and
	            	// measured in hours. Each detail and father UP with a total gets one IM line
	            	// through addLineComponent.
	            	DESFtpContComponenteUpdateEOH.setTipo(strTipoContDespacho); // constant DIV
	            	DESFtpContComponenteUpdateEOH.setSistema(strSistemaOrigen);
	            	DESFtpContComponenteUpdateEOH.setDescHecho(strDescHecContableEOH);
	            	DESFtpContComponenteUpdateEOH.setUnidadDiv("Hora");
	            	
	            	// Only the IM indicator is used for these hour lines.
	            	String[]	 idIndicador = new String[]{"IM"};
	            	
					// añadir líneas
	            	Enumeration		keysIdUpDet = hIdUpDetValue.keys();
	            	while (keysIdUpDet.hasMoreElements()) {
	            		strIdUpDet = (String)keysIdUpDet.nextElement();
	            		dValueIdUpDet = (Double)hIdUpDetValue.get(strIdUpDet);
	            		addLineComponent(headerOPE,				// currently valid header 
	    					DESFtpContComponenteUpdateEOH,		// component to which add the line
	    					DESFtpContFactory,	// factory to create the line
	    					dValueIdUpDet,				// value to set in line
	    					strPeriod,			// period
	    					strIdUpDet,					// idUP
	    					strIdEmpresa,				// idEmpresa
	    					"",					// idMoneda (empty string no data)
	    					strIdConcepto,				// idConcepto
	    					idIndicador,				// idIndicador
	    					"OPE",			// idInforme
	    					"hora",				// idUnidad
	    					"",					// idMagnitud
	    					"1",				// agnoEstructura
	    					dtFechaValor);		// fechaValor
	            	}

	            	Enumeration		keysIdUpDetFather = hIdUpDetFatherValue.keys();
	            	while (keysIdUpDetFather.hasMoreElements()) {
	            		strIdUpDetFather = (String)keysIdUpDetFather.nextElement();
	            		dValueIdUpDetFather = (Double)hIdUpDetFatherValue.get(strIdUpDetFather);
	            		addLineComponent(headerOPE,				// currently valid header 
	    					DESFtpContComponenteUpdateEOH,		// component to which add the line
	    					DESFtpContFactory,	// factory to create the line
	    					dValueIdUpDetFather,				// value to set in line
	    					strPeriod,			// period
	    					strIdUpDetFather,					// idUP
	    					strIdEmpresa,				// idEmpresa
	    					"",					// idMoneda (empty string no data)
	    					strIdConcepto,				// idConcepto
	    					idIndicador,				// idIndicador
	    					"OPE",			// idInforme
	    					"hora",				// idUnidad
	    					"",					// idMagnitud
	    					"1",				// agnoEstructura
	    					dtFechaValor);		// fechaValor
	            	}
	
			    	// Two more IM lines carry the period sum dValue, one for strIdUp and one for
			    	// strIdUpEmpresa, both with the same formatted text.
			    	linea = DESFtpContFactory.createLinea();
			    	linea.setIdPeriodo(strPeriod);
			    	linea.setIdUP(strIdUp);
			    	linea.setIdEmpresa(strIdEmpresa);
			    	linea.setIdMoneda("");
			    	linea.setIdConcepto(strIdConcepto);
			    	linea.setIdIndicador("IM");
			    	linea.setIdInforme("OPE");
			    	linea.setIdUnidad("hora");
			    	linea.setIdMagnitud("");
			    	linea.setValor(strValor);
			    	linea.setAgnoEstructura("1");
			    	linea.setFechaValor(dtFechaValor);
			
				    // Lines are appended straight to the component's live line list, in creation
				    // order.
				    DESFtpContComponenteUpdateEOH.getLinea().add(linea);
	
			
			    	// company line
			    	linea = DESFtpContFactory.createLinea();
			    	linea.setIdPeriodo(strPeriod);
			    	linea.setIdUP(strIdUpEmpresa);
			    	linea.setIdEmpresa(strIdEmpresa);
			    	linea.setIdMoneda("");
			    	linea.setIdConcepto(strIdConcepto);
			    	linea.setIdIndicador("IM");
			    	linea.setIdInforme("OPE");
			    	linea.setIdUnidad("hora");
			    	linea.setIdMagnitud("");
			    	linea.setValor(strValor);
			    	linea.setAgnoEstructura("1");
			    	linea.setFechaValor(dtFechaValor);
			    	
			    	DESFtpContComponenteUpdateEOH.getLinea().add(linea);

			    	// The component total is the same period sum, formatted with three decimals
			    	// and a comma.
			    	strValorTotal = getFormatValue(dValueTotal, headerOPE);
			    	DESFtpContComponenteUpdateEOH.setImpTotalCont(strValorTotal);
	                
			    	// fill messages and info need it to envolve messages
			    	components = new Object[1];
			    	
			    	idRefOrigen = new String[1];
			    	
			    	components[0] = DESFtpContComponenteUpdateEOH;
			    	// Each message gets a fresh origin reference, OCEN_DIE followed by the next
			    	// sequence value, so every sent period has a distinct reference.
			    	idRefOrigen[0] = "OCEN_DIE" + getClaveUnicaDIV(headerOPE);
		
			    	// Type 1 makes construyeMessage build a daily description and setResponseDIV
			    	// store a daily send type. tsFechaMed becomes the accounting date.
			    	construyeMessage(components, idRefOrigen, messageDiario, 1, tsFechaMed, strSistemaOrigen, strTypeMensual, strTypeDiario, strCompany, strUserEnvio);
			    	
			    	// The message is sent and its reply stored before the next period is examined.
			    	// A failing call propagates and stops the remaining periods.
			    	DIVResponse divResponseDiario = llamarADIV(messageDiario, strUrlDIV, user);
		    		setResponseDIV(divResponseDiario, headerOPE, 1);
		    	}
	    	}	// if diff period date
		} // for DDNGS
		
    }
    
    
    /**
     * Overload without a company UP. It passes null for strIdUpEmpresa, so no company line is
     * added at the end.
     */
    public static boolean setPotAndDispTec(CenRqHeaderData header, String strIdTipoResto, String strIdTipoRestoPercent, String strIdEmpresa, String strIndicador, String strIdUp, String strIdConcepto, Timestamp tsFechaPeriodo, Timestamp tsFechaActual, ComponenteContable DESFtpContComponente, ObjectFactory DESFtpContFactory,boolean aplicarPorcParticip, boolean calcularPot, boolean calcularEneIndisp, Hashtable htEneIndispIdSecInv, Hashtable htEneIndispIdUP, Hashtable htEneIndispIdUPDet, Hashtable htEneIndispIdUPDetFather) throws CenBusinessRuleException, JAXBException {
    	return setPotAndDispTec(header, strIdTipoResto, strIdTipoRestoPercent, strIdEmpresa, null, strIndicador, strIdUp, strIdConcepto, tsFechaPeriodo, tsFechaActual, DESFtpContComponente, DESFtpContFactory, aplicarPorcParticip, calcularPot, calcularEneIndisp, htEneIndispIdSecInv, htEneIndispIdUP, htEneIndispIdUPDet, htEneIndispIdUPDetFather);
    }


    /**
     * Calcula la potencia del indicador y, si se pide, las energias indisponibles
     * y posiblemente indisponibles de los elementos del indicador, acumulandolas
     * por secuencial de inventario, por UP, por UP detalle y por UP detalle padre.
     * Los vectores de energias guardados tienen la forma:
     * v[0] = energía considerada indisponible, para periodo mensual.
     * v[1] = energía considerada posiblemente indisponible, para periodo mensual.
     * v[2] = energía considerada indisponible, para periodo anual.
     * v[3] = energía considerada posiblemente indisponible, para periodo anual.
     * Si se ha calculado potencia, añade las lineas al componente contable.
     * @return true si se han añadido lineas de potencia al componente contable.
     */
    public static boolean setPotAndDispTec(CenRqHeaderData header,
            String strIdTipoResto,
            String strIdTipoRestoPercent,
            String strIdEmpresa,
            String strIdUpEmpresa,
            String strIndicador,
            String strIdUp,
            String strIdConcepto,
            Timestamp tsFechaPeriodo,
            Timestamp tsFechaActual,
            ComponenteContable DESFtpContComponente,
            ObjectFactory DESFtpContFactory,
            boolean aplicarPorcParticip,
            boolean calcularPot,
            boolean calcularEneIndisp,
            Hashtable htEneIndispIdSecInv,
            Hashtable htEneIndispIdUP,
            Hashtable htEneIndispIdUPDet,
            Hashtable htEneIndispIdUPDetFather) throws CenBusinessRuleException, JAXBException {
        CenopeIntDdOpe pIntDdOpe = null;
        String strIdSecInv = null;
        double dValue = 0;
        double dValueTotal = 0;
        double dValueAcum = 0;
        double dValueAux = 0;
        Double doValue = null;
        boolean booValueNotNull = false;
        String strPeriod = null;
        String strFechaValor = null;
        
        String strValor = null;
        String strValorTotal = null;
        String strValorAcum = null;

        Date dtFechaValor = null;
        String strIdSecInvFather = null;
        Double doValuePercent = null;

        Timestamp tsLastDayPeriodo = null;
        Linea linea = null;
        boolean bSendData = false;

        Vector vEnergias = null;
        Vector vEnergiasMensuales = null;
        Vector vEnergiasAnuales = null;
        Vector vEnergiasAux = null;
        Double dValueEneIndIndispMensual = null;
        Double dValueEnePosIndispMensual = null;
        double dValueEneIndIndispTotalMensual = 0;
        double dValueEnePosIndispTotalMensual = 0;
        double dValueEneIndIndispAuxMensual = 0;
        double dValueEnePosIndispAuxMensual = 0;
        Double dValueEneIndIndispAnual = null;
        Double dValueEnePosIndispAnual = null;
        double dValueEneIndIndispTotalAnual = 0;
        double dValueEnePosIndispTotalAnual = 0;
        double dValueEneIndIndispAuxAnual = 0;
        double dValueEnePosIndispAuxAnual = 0;

        boolean bAnalizeDispTecMensuales = false;
        boolean bExistDispTecMensuales = false;
        boolean bExistDispTecTotalMensuales = false;

        CenbdeElementos pElemento = null;
        Hashtable htCarac = null;

        //obtener el ultimo dia del mes
        tsLastDayPeriodo = CenBdiDateFunctionsHelper.
                moveDate(tsFechaPeriodo, 0, 0, 1, 0, 0, -1);

        // Each row of strIndicador is one element: VALOR holds its inventory sequence, and
        // VALOR_PADRE, when shares apply, the element whose characteristic gives the percentage.
        List list = getIndicadorValues(strIndicador, header);
        int SIZE = list.size();

        //Recojo Fechas: ultimo dia del mes y primero del mes y del año
        SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Date texts in yyyy-MM-dd form for the energy queries: tsLastDayPeriodo itself, the first
        // of its month and the first of its year. For a day in month 5 the month start ends in
        // -05-01 and the year start in -01-01.
        String strLastDayPeriodo = fmtTimestampFormat.format(tsLastDayPeriodo);
        fmtTimestampFormat = new SimpleDateFormat("yyyy");
        String strFirstDayAnyo = fmtTimestampFormat.format(tsLastDayPeriodo) + "-01-01";
        fmtTimestampFormat = new SimpleDateFormat("yyyy-MM");
        String strFirstDayPeriodo = fmtTimestampFormat.format(tsLastDayPeriodo) + "-01";


        List lstIdUp = null;
        List lstIdUpFather = null;
        Hashtable hIdUpDetValue = new Hashtable();
        Hashtable hIdUpDetFatherValue = new Hashtable();
        String strIdUpDet = null;
        String strIdUpDetFather = null;
        double dValueIdUpDet = 0;
        double dValueIdUpDetFather = 0;

        //4.- obtener el ID UP DETALLE y ID UP DETALLE PADRE
        if (SIZE > 0) {
            // The UP lists are built only when rows exist. The father list leaves out UPs already
            // in the detail list, so no UP is summed both ways.
            lstIdUp = getIdUpDetail(header, list);
            lstIdUpFather = getIdUpDetailFather(header, list, lstIdUp);
        }

        //v[0] = energía indisponible, para periodo mensual.
        //v[1] = energía posiblemente indisponible, para periodo mensual.
        //v[2] = energía indisponible, para periodo anual.
        //v[3] = energía posiblemente indisponible, para periodo anual.
        for (int i = 0; i < SIZE; i++) {
            pIntDdOpe = (CenopeIntDdOpe) list.get(i);
            // VALOR is read as a long and turned back into text to key htEneIndispIdSecInv, the
            // key getDispTecDaily also uses.
            strIdSecInv = (new Long(pIntDdOpe.getValor())).toString();

            strIdUpDet = pIntDdOpe.getIdUpDet();
            strIdUpDetFather = pIntDdOpe.getIdUpDetPadre();
            if (aplicarPorcParticip) {
                strIdSecInvFather = (new Long(pIntDdOpe.getValorPadre())).toString();
                // With shares, the percentage is the strIdTipoRestoPercent value of the parent
                // element at tsLastDayPeriodo. It may be null, and then values are used whole.
                doValuePercent = getVcaracTipo(strIdTipoRestoPercent, strIdSecInvFather, tsLastDayPeriodo, header);
            }

            //ENERGIAS INDISPONIBLES
            if (calcularEneIndisp) {
                vEnergiasMensuales = null;
                bExistDispTecMensuales = false;
                //analizar energias indisponibles
                bAnalizeDispTecMensuales = (((strIdUpDet != null) && !strIdUpDet.equals("")) ||
                        ((strIdUpDetFather != null) && !strIdUpDetFather.equals("")));
                // Energies are analysed only for elements that have a non-empty detail or father
                // UP.
                if (bAnalizeDispTecMensuales) {
                    //obtener energia indisponible para una unidad de generacion
                    if (htEneIndispIdSecInv.containsKey(strIdSecInv)) {
                        vEnergias = ((Vector) htEneIndispIdSecInv.get(strIdSecInv));
                        // A cached entry is reused when its first two slots are filled: the
                        // monthly pair comes from slots 0 and 1, the annual pair from slots 2 and
                        // 3. bExistDispTecMensuales then marks that no new query and no
                        // re-accumulation into the UP maps is needed.
                        if (vEnergias.size() >= 2 &&
                                (vEnergias.size() <= 1 || (vEnergias.get(0)!=null && vEnergias.get(1)!=null))) {
                            bExistDispTecMensuales = true;
                            dValueEneIndIndispMensual = (Double) vEnergias.get(0);
                            dValueEnePosIndispMensual = (Double) vEnergias.get(1);
                            vEnergiasMensuales = new Vector();
                            vEnergiasMensuales.add(dValueEneIndIndispMensual);
                            vEnergiasMensuales.add(dValueEnePosIndispMensual);
                            
                            dValueEneIndIndispAnual = (Double) vEnergias.get(2);
                            dValueEnePosIndispAnual = (Double) vEnergias.get(3);
                            vEnergiasAnuales = new Vector();
                            vEnergiasAnuales.add(dValueEneIndIndispAnual);
                            vEnergiasAnuales.add(dValueEnePosIndispAnual);
                        } else {
                            vEnergiasMensuales = null;
                            vEnergiasAnuales = null;
                        }
                    }
                    // Otherwise the element's characteristics are read and its energies queried.
                    // The monthly query runs from the first of the month to tsLastDayPeriodo with
                    // mode 4L, and the year-to-date query with mode 7L, which is skipped when the
                    // month start is also the year start.
                    if (!htEneIndispIdSecInv.containsKey(strIdSecInv) || (htEneIndispIdSecInv.containsKey(strIdSecInv) && vEnergiasMensuales == null && !bExistDispTecMensuales)) {
                        //obtener IdSecuencialElemento de la IdSecInv
                        try {
                            // Only the first element with this inventory sequence is used; its
                            // node id feeds getCaracNodo and getEneIndisp.
                            pElemento = (CenbdeElementos) CenbdeElementos.search(header.getConn(),
                                    "ID_SECUENCIAL_INVENTARIO = " + strIdSecInv, null).get(0);
                            htCarac = getCaracNodo(header, pElemento.getIdSecuencialElementos());
                        } catch (SQLException e) {
                            e.printStackTrace();
                            final String KEY = "ErrorWhileOperatingDatabase";
                            final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
                            throw new CenBusinessRuleException(
                                -100,
                                KEY, MESSAGE);
                        } catch (GcqsQuerySystemException e) {
                            e.printStackTrace();
                            final String KEY = "ErrorWhileOperatingDatabase";
                            final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
                            throw new CenBusinessRuleException(
                                -100,
                                KEY, MESSAGE);
                        }
                        //Se pide por unidad de generación
                        vEnergiasMensuales = getEneIndisp(header, strIdSecInv, strFirstDayPeriodo, strLastDayPeriodo, 4L, "" + pElemento.getIdSecuencialElementos(), htCarac);
                        // When the period starts on the first of the year, the monthly and annual
                        // ranges coincide, so the monthly Vector is reused as the annual one.
                        if (strFirstDayPeriodo.equals(strFirstDayAnyo)) {
                            vEnergiasAnuales = vEnergiasMensuales;
                        } else {
                            vEnergiasAnuales = getEneIndisp(header, strIdSecInv, strFirstDayAnyo, strLastDayPeriodo, 7L, "" + pElemento.getIdSecuencialElementos(), htCarac);
                        }

                        //obtengo el porcentaje a aplicar y establezco el valor final energia indisponible
                        if (vEnergiasMensuales != null && aplicarPorcParticip) {
                            dValueEneIndIndispMensual = (Double) vEnergiasMensuales.get(0);
                            dValueEnePosIndispMensual = (Double) vEnergiasMensuales.get(1);
                            dValueEneIndIndispAnual = (Double) vEnergiasAnuales.get(0);
                            dValueEnePosIndispAnual = (Double) vEnergiasAnuales.get(1);

                            if (doValuePercent != null) {
                                // Shares scale each energy by percent/100, and for POTNETA_NUC_UFG
                                // the result is also rounded to two decimals with Math.rint. For
                                // example, 1234.567 at 50% gives 617.2835, which becomes 617.28
                                // for that indicator and stays 617.2835 for others.
                                if (strIndicador.equals("POTNETA_NUC_UFG")) {
                                    dValueEneIndIndispMensual = new Double(dValueEneIndIndispMensual * doValuePercent / 100.0);
                                    dValueEneIndIndispMensual = new Double(Math.rint(dValueEneIndIndispMensual * 100.0) / 100.0);

                                    dValueEnePosIndispMensual = new Double(dValueEnePosIndispMensual * doValuePercent / 100.0);
                                    dValueEnePosIndispMensual = new Double(Math.rint(dValueEnePosIndispMensual * 100.0) / 100.0);

                                    dValueEneIndIndispAnual = new Double(dValueEneIndIndispAnual * doValuePercent / 100.0);
                                    dValueEneIndIndispAnual = new Double(Math.rint(dValueEneIndIndispAnual * 100.0) / 100.0);

                                    dValueEnePosIndispAnual = new Double(dValueEnePosIndispAnual * doValuePercent / 100.0);
                                    dValueEnePosIndispAnual = new Double(Math.rint(dValueEnePosIndispAnual * 100.0) / 100.0);

                                } else {
                                    dValueEneIndIndispMensual = new Double(dValueEneIndIndispMensual * doValuePercent / 100.0);
                                    dValueEnePosIndispMensual = new Double(dValueEnePosIndispMensual * doValuePercent / 100.0);
                                    dValueEneIndIndispAnual = new Double(dValueEneIndIndispAnual * doValuePercent / 100.0);
                                    dValueEnePosIndispAnual = new Double(dValueEnePosIndispAnual * doValuePercent / 100.0);
                                }

                            } else if (strIndicador.equals("POTNETA_NUC_UFG")) {
                                // Without a percentage, POTNETA_NUC_UFG energies are still rounded
                                // to two decimals, and other indicators keep the queried values.
                                dValueEneIndIndispMensual = new Double(Math.rint(dValueEneIndIndispMensual * 100.0) / 100.0);
                                dValueEnePosIndispMensual = new Double(Math.rint(dValueEnePosIndispMensual * 100.0) / 100.0);
                                dValueEneIndIndispAnual = new Double(Math.rint(dValueEneIndIndispAnual * 100.0) / 100.0);
                                dValueEnePosIndispAnual = new Double(Math.rint(dValueEnePosIndispAnual * 100.0) / 100.0);
                            }
                            vEnergiasMensuales = new Vector();
                            vEnergiasMensuales.add(dValueEneIndIndispMensual);
                            vEnergiasMensuales.add(dValueEnePosIndispMensual);
                            vEnergiasAnuales = new Vector();
                            vEnergiasAnuales.add(dValueEneIndIndispAnual);
                            vEnergiasAnuales.add(dValueEnePosIndispAnual);
                        }
                    } 
                    // Any energies obtained, fresh or cached, are added to the indicator totals.
                    // bExistDispTecTotalMensuales records that at least one element had them.
                    if (vEnergiasMensuales != null) {
                        bExistDispTecTotalMensuales = true;
                        dValueEneIndIndispMensual = (Double) vEnergiasMensuales.get(0);
                        dValueEnePosIndispMensual = (Double) vEnergiasMensuales.get(1);
                        dValueEneIndIndispAnual = (Double) vEnergiasAnuales.get(0);
                        dValueEnePosIndispAnual = (Double) vEnergiasAnuales.get(1);
                        
                        //guardar en htEneIndispIdSecInv la energía obtenida
                        if (!bExistDispTecMensuales) {
                            // Freshly queried energies go into slots 0–3 of the element's Vector,
                            // replacing existing slots and appending missing ones. Slots 4 and up,
                            // written by getDispTecDaily, are kept.
                            if (!htEneIndispIdSecInv.containsKey(strIdSecInv)) {
                                vEnergiasAux = new Vector();
                            } else {
                                vEnergiasAux = ((Vector) htEneIndispIdSecInv.get(strIdSecInv));
                                htEneIndispIdSecInv.remove(strIdSecInv);
                            }
                            if (!vEnergiasAux.isEmpty()) {
                                vEnergiasAux.set(0, dValueEneIndIndispMensual);
                            } else {
                                vEnergiasAux.add(0, dValueEneIndIndispMensual);
                            }
                            if (vEnergiasAux.size()>1) {
                                vEnergiasAux.set(1, dValueEnePosIndispMensual);
                            } else {
                                vEnergiasAux.add(1, dValueEnePosIndispMensual);
                            }
                            if (vEnergiasAux.size()>2) {
                                vEnergiasAux.set(2, dValueEneIndIndispAnual);
                            } else {
                                vEnergiasAux.add(2, dValueEneIndIndispAnual);
                            }
                            if (vEnergiasAux.size()>3) {
                                vEnergiasAux.set(3, dValueEnePosIndispAnual);
                            } else {
                                vEnergiasAux.add(3, dValueEnePosIndispAnual);
                            }
                            htEneIndispIdSecInv.put(strIdSecInv, vEnergiasAux);
                        }
                        
                        dValueEneIndIndispTotalMensual += dValueEneIndIndispMensual.doubleValue();
                        dValueEnePosIndispTotalMensual += dValueEnePosIndispMensual.doubleValue();
                        dValueEneIndIndispTotalAnual += dValueEneIndIndispAnual.doubleValue();
                        dValueEnePosIndispTotalAnual += dValueEnePosIndispAnual.doubleValue();
                        
                    } else if (!bExistDispTecMensuales) {
                        // An element whose query returned nothing gets null in slots 0–3. A later
                        // call with this map then finds the entry unusable and queries it again.
                        if (!htEneIndispIdSecInv.containsKey(strIdSecInv)) {
                            vEnergiasAux = new Vector();
                        } else {
                            vEnergiasAux = ((Vector) htEneIndispIdSecInv.get(strIdSecInv));
                            htEneIndispIdSecInv.remove(strIdSecInv);
                        }
                        if (!vEnergiasAux.isEmpty()) {
                            vEnergiasAux.set(0, null);
                        } else {
                            vEnergiasAux.add(0, null);
                        }
                        if (vEnergiasAux.size()>1) {
                            vEnergiasAux.set(1, null);
                        } else {
                            vEnergiasAux.add(1, null);
                        }
                        if (vEnergiasAux.size()>2) {
                            vEnergiasAux.set(2, null);
                        } else {
                            vEnergiasAux.add(2, null);
                        }
                        if (vEnergiasAux.size()>3) {
                            vEnergiasAux.set(3, null);
                        } else {
                            vEnergiasAux.add(3, null);
                        }
                        htEneIndispIdSecInv.put(strIdSecInv, vEnergiasAux);
                    }
                }

                // Se tienen en cuenta las IDs técnicas para mantener actualizado el Vector
                // con la Suma de Energía Indisponible y Posiblemente Indisponible
                
                if ( vEnergiasMensuales != null && !bExistDispTecMensuales ) {
                    //acumular energia indisponible para la UP detalle
                    if ( strIdUpDet!=null && !strIdUpDet.equals("") && lstIdUp.contains(strIdUpDet) ) {
                        // Only fresh energies are added to the detail and father UP maps, so
                        // cached elements are not counted twice. Existing sums in slots 0–3 are
                        // read when slot 0 holds a value, and the new energies are added slot by
                        // slot: an entry with 10 and 40 monthly plus an element with 5 and 20
                        // becomes 15 and 60.
                        dValueEneIndIndispAuxMensual = 0;
                        dValueEnePosIndispAuxMensual = 0;
                        dValueEneIndIndispAuxAnual = 0;
                        dValueEnePosIndispAuxAnual = 0;
                        if ( htEneIndispIdUPDet.containsKey(strIdUpDet) ) {
                            vEnergiasAux = ((Vector) htEneIndispIdUPDet.get(strIdUpDet));
                            if (!vEnergiasAux.isEmpty() && vEnergiasAux.get(0)!=null) {
                                dValueEneIndIndispAuxMensual = ((Double) vEnergiasAux.get(0)).doubleValue();
                                dValueEnePosIndispAuxMensual = ((Double) vEnergiasAux.get(1)).doubleValue();
                                dValueEneIndIndispAuxAnual = ((Double) vEnergiasAux.get(2)).doubleValue();
                                dValueEnePosIndispAuxAnual = ((Double) vEnergiasAux.get(3)).doubleValue();
                            }
                            htEneIndispIdUPDet.remove(strIdUpDet);
                        } else {
                            vEnergiasAux = new Vector();
                        }
                        if (!vEnergiasAux.isEmpty()) {
                            vEnergiasAux.set(0, new Double(dValueEneIndIndispAuxMensual + dValueEneIndIndispMensual.doubleValue()));
                        } else {
                            vEnergiasAux.add(0, new Double(dValueEneIndIndispAuxMensual + dValueEneIndIndispMensual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>1) {
                            vEnergiasAux.set(1, new Double(dValueEnePosIndispAuxMensual + dValueEnePosIndispMensual.doubleValue()));
                        } else {
                            vEnergiasAux.add(1, new Double(dValueEnePosIndispAuxMensual + dValueEnePosIndispMensual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>2) {
                            vEnergiasAux.set(2, new Double(dValueEneIndIndispAuxAnual + dValueEneIndIndispAnual.doubleValue()));
                        } else {
                            vEnergiasAux.add(2, new Double(dValueEneIndIndispAuxAnual + dValueEneIndIndispAnual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>3) {
                            vEnergiasAux.set(3, new Double(dValueEnePosIndispAuxAnual + dValueEnePosIndispAnual.doubleValue()));
                        } else {
                            vEnergiasAux.add(3, new Double(dValueEnePosIndispAuxAnual + dValueEnePosIndispAnual.doubleValue()));
                        }
                        htEneIndispIdUPDet.put(strIdUpDet, vEnergiasAux);
                    }

                    //acumular energia indisponible para la UP detalle padre
                    if (strIdUpDetFather!=null && !strIdUpDetFather.equals("") && lstIdUpFather.contains(strIdUpDetFather)) {
                        // Father UP sums follow the same rule, limited to UPs present in
                        // lstIdUpFather.
                        dValueEneIndIndispAuxMensual = 0;
                        dValueEnePosIndispAuxMensual = 0;
                        dValueEneIndIndispAuxAnual = 0;
                        dValueEnePosIndispAuxAnual = 0;
                        if ( htEneIndispIdUPDetFather.containsKey(strIdUpDetFather) ) {
                            vEnergiasAux = ((Vector) htEneIndispIdUPDetFather.get(strIdUpDetFather));
                            if (vEnergiasAux.size()>0 && vEnergiasAux.get(0)!=null ) {
                                dValueEneIndIndispAuxMensual = ((Double) vEnergiasAux.get(0)).doubleValue();
                                dValueEnePosIndispAuxMensual = ((Double) vEnergiasAux.get(1)).doubleValue();
                                dValueEneIndIndispAuxAnual = ((Double) vEnergiasAux.get(2)).doubleValue();
                                dValueEnePosIndispAuxAnual = ((Double) vEnergiasAux.get(3)).doubleValue();
                            }
                            htEneIndispIdUPDetFather.remove(strIdUpDetFather);
                        } else {
                            vEnergiasAux = new Vector();
                        }
                        if (vEnergiasAux.size()>0) {
                            vEnergiasAux.set(0, new Double(dValueEneIndIndispAuxMensual + dValueEneIndIndispMensual.doubleValue()));
                        } else {
                            vEnergiasAux.add(0, new Double(dValueEneIndIndispAuxMensual + dValueEneIndIndispMensual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>1) {
                            vEnergiasAux.set(1, new Double(dValueEnePosIndispAuxMensual + dValueEnePosIndispMensual.doubleValue()));
                        } else {
                            vEnergiasAux.add(1, new Double(dValueEnePosIndispAuxMensual + dValueEnePosIndispMensual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>2) {
                            vEnergiasAux.set(2, new Double(dValueEneIndIndispAuxAnual + dValueEneIndIndispAnual.doubleValue()));
                        } else {
                            vEnergiasAux.add(2, new Double(dValueEneIndIndispAuxAnual + dValueEneIndIndispAnual.doubleValue()));
                        }
                        if (vEnergiasAux.size()>3) {
                            vEnergiasAux.set(3, new Double(dValueEnePosIndispAuxAnual + dValueEnePosIndispAnual.doubleValue()));
                        } else {
                            vEnergiasAux.add(3, new Double(dValueEnePosIndispAuxAnual + dValueEnePosIndispAnual.doubleValue()));
                        }
                        htEneIndispIdUPDetFather.put(strIdUpDetFather, vEnergiasAux);
                    }
                }
            }

            // Power comes from the strIdTipoResto characteristic of each element at
            // tsLastDayPeriodo. Elements without a value are skipped and do not set
            // booValueNotNull.
            if (calcularPot) {
                //obtengo el valor para strIdTipo y strIdSecInv
                doValue = getVcaracTipo(strIdTipoResto, strIdSecInv, tsLastDayPeriodo, header);

                if (doValue != null) {
                    booValueNotNull = true;

                    //obtengo el porcentaje a aplicar y establezco el valor final
                    if (aplicarPorcParticip) {
                        if (doValuePercent != null) {
                            if (strIndicador.equals("POTNETA_NUC_UFG")) {
                                // With shares, the added value is power × percent / 100, rounded
                                // to two decimals for POTNETA_NUC_UFG. For example, 200 at 37.5%
                                // adds 75.
                                dValueAux = (doValue * doValuePercent) / 100;
                                dValueAux = Math.rint(dValueAux * 100.0) / 100.0;
                            } else {
                                dValueAux = (doValue * doValuePercent) / 100;
                            }
                        } else if (strIndicador.equals("POTNETA_NUC_UFG")) {
                            dValueAux = Math.rint(doValue * 100.0) / 100.0;
                        } else {
                            dValueAux = doValue;
                        }

                        dValue += dValueAux;
                    } else {
                        // Without shares, the element's raw power is added.
                        dValue += doValue;
                    }

                    //16.- obtener el ID UP DETALLE y ID UP DETALLE PADRE y calcular valor si el ID UP obtenido es la UP detallada
                    if (strIdUpDet != null && !strIdUpDet.equals("") && lstIdUp.contains(strIdUpDet)) {
                        dValueIdUpDet = 0;
                        if (hIdUpDetValue.containsKey(strIdUpDet)) {
                            dValueIdUpDet = ((Double) hIdUpDetValue.get(strIdUpDet)).doubleValue();
                            hIdUpDetValue.remove(strIdUpDet);
                        }

                        if (aplicarPorcParticip) {
                            // Detail UPs receive the share-adjusted value when shares apply, and
                            // the raw value otherwise.
                            hIdUpDetValue.put(strIdUpDet, new Double(dValueIdUpDet + dValueAux));
                        } else {
                            hIdUpDetValue.put(strIdUpDet, new Double(dValueIdUpDet + doValue.doubleValue()));
                        }
                    }

                    if (strIdUpDetFather != null && !strIdUpDetFather.equals("") && lstIdUpFather.contains(strIdUpDetFather)) {
                        dValueIdUpDetFather = 0;
                        if (hIdUpDetFatherValue.containsKey(strIdUpDetFather)) {
                            dValueIdUpDetFather = ((Double) hIdUpDetFatherValue.get(strIdUpDetFather)).doubleValue();
                            hIdUpDetFatherValue.remove(strIdUpDetFather);
                        }

                        // Father UPs receive the share-adjusted value only for POTNETA_NUC_UFG
                        // with shares; in every other case they receive the raw power.
                        if (aplicarPorcParticip && strIndicador.equals("POTNETA_NUC_UFG")) {
                            hIdUpDetFatherValue.put(strIdUpDetFather, new Double(dValueIdUpDetFather + dValueAux));
                        } else {
                            hIdUpDetFatherValue.put(strIdUpDetFather, new Double(dValueIdUpDetFather + doValue.doubleValue()));
                        }
                    }
                }
            }
        }

        
        //ENERGIAS INDISPONIBLES
        if (calcularEneIndisp && bExistDispTecTotalMensuales) {
            // When any element had energies, the indicator totals are written to slots 0–3 of
            // strIdUp's entry in htEneIndispIdUP. Its previous values there are replaced and later
            // slots are kept.
            if (!htEneIndispIdUP.containsKey(strIdUp)) {
                vEnergiasAux = new Vector();
            } else {
                //reutilizar el vector existente de la unidad
                vEnergiasAux = ((Vector) htEneIndispIdUP.get(strIdUp));
                htEneIndispIdUP.remove(strIdUp);
            }
            
            if (vEnergiasAux.size()>0) {
                vEnergiasAux.set(0,new Double(dValueEneIndIndispTotalMensual));
            } else {
                vEnergiasAux.add(0,new Double(dValueEneIndIndispTotalMensual));
            }
            if (vEnergiasAux.size()>1) {
                vEnergiasAux.set(1,new Double(dValueEnePosIndispTotalMensual));
            } else {
                vEnergiasAux.add(1,new Double(dValueEnePosIndispTotalMensual));
            }
            if (vEnergiasAux.size()>2) {
                vEnergiasAux.set(2,new Double(dValueEneIndIndispTotalAnual));
            } else {
                vEnergiasAux.add(2,new Double(dValueEneIndIndispTotalAnual));
            }
            if (vEnergiasAux.size()>3) {
                vEnergiasAux.set(3,new Double(dValueEnePosIndispTotalAnual));
            } else {
                vEnergiasAux.add(3,new Double(dValueEnePosIndispTotalAnual));
            }
            htEneIndispIdUP.put(strIdUp, vEnergiasAux);
        }

        if (calcularPot && booValueNotNull) {
            //obtengo el periodo (a-m)
            try {
                // Lines carry the yyyyMM period of tsFechaPeriodo and a value date equal to
                // tsFechaActual cut to midnight by the format-and-parse round trip.
                fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
                strPeriod = fmtTimestampFormat.format(tsFechaPeriodo);

                // fecha valor (a-m-d)
                fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
                strFechaValor = fmtTimestampFormat.format(tsFechaActual);
                dtFechaValor = new Date(fmtTimestampFormat.parse(strFechaValor).getTime());
            } catch (ParseException e) {
                final String KEY = "ErrorWhileOperatingDatabase";
                final String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
                throw new CenBusinessRuleException(
                    -100,
                    KEY, MESSAGE);
            }

            // Power is reported twice, under IM and under IA, with unit W and magnitude M.
            String[] idIndicador = new String[] {"IM", "IA"};

            //Buscar id_up_det y añadir una linea al fichero xml
            Enumeration keysIdUpDet = hIdUpDetValue.keys();
            while (keysIdUpDet.hasMoreElements()) {
                strIdUpDet = ((String) keysIdUpDet.nextElement());
                // A detail or father UP equal to strIdUp is skipped, because strIdUp gets its own
                // lines below.
                if (!strIdUpDet.equals(strIdUp)) {
                    dValueIdUpDet = ((Double) hIdUpDetValue.get(strIdUpDet)).doubleValue();

                    addLineComponent(header, DESFtpContComponente, DESFtpContFactory,
                            dValueIdUpDet, strPeriod, strIdUpDet, strIdEmpresa, "", strIdConcepto, idIndicador,
                            "OPE", "W", "M", "1", dtFechaValor);
                }
            }

            //Buscar id_up_det_father y añadir una linea al fichero xml
            Enumeration keysIdUpDetFather = hIdUpDetFatherValue.keys();
            while (keysIdUpDetFather.hasMoreElements()) {
                strIdUpDetFather = ((String) keysIdUpDetFather.nextElement());
                if (!strIdUpDetFather.equals(strIdUp)) {
                    dValueIdUpDetFather = ((Double) hIdUpDetFatherValue.get(strIdUpDetFather)).doubleValue();

                    addLineComponent(header, DESFtpContComponente, DESFtpContFactory,
                            dValueIdUpDetFather, strPeriod, strIdUpDetFather, strIdEmpresa, "", strIdConcepto, idIndicador,
                            "OPE", "W", "M", "1", dtFechaValor);
                }
            }


            strValor = getFormatValue(dValue, header);
            strValor = strValor.replace('.', ',');
            bSendData = true;
            // dValueTotal grows by dValue once per indicator id, so with IM and IA it reaches
            // twice the power sum: a sum of 150 gives 300.
            for (int iIdIndicador=0; iIdIndicador<idIndicador.length; iIdIndicador++) {
                dValueTotal += dValue;

                //Rellenar elemento
                linea = DESFtpContFactory.createLinea();
                linea.setIdPeriodo(strPeriod);
                linea.setIdUP(strIdUp);
                linea.setIdEmpresa(strIdEmpresa);
                linea.setIdMoneda("");
                linea.setIdConcepto(strIdConcepto);
                linea.setIdIndicador(idIndicador[iIdIndicador]);
                linea.setIdInforme("OPE");
                linea.setIdUnidad("W");
                linea.setIdMagnitud("M");
                linea.setValor(strValor);
                linea.setAgnoEstructura("1");
                linea.setFechaValor(dtFechaValor);
                //Añadir linea en el componente
                DESFtpContComponente.getLinea().add(linea);
            }

//                            valor total
            strValorAcum = DESFtpContComponente.getImpTotalCont();
            // An existing component total is parsed with Double.valueOf and added, so the
            // component accumulates across calls. The new total is written with String.valueOf,
            // with dot decimals and no fixed precision: 300 plus an existing 100.0 gives 400.0.
            if (strValorAcum != null) {
                dValueAcum = Double.valueOf(strValorAcum).doubleValue();
                dValueTotal += dValueAcum;
            }
            strValorTotal = String.valueOf(dValueTotal);
//                            establecer valor total
            DESFtpContComponente.setImpTotalCont(strValorTotal);

            //añado una línea en el componenteContable para la UP EMPRESA
            if (strIdUpEmpresa != null) {
                // The company line divides the running total by the number of indicator ids. A
                // running total of 400 with two ids gives 200, written under both IM and IA.
                addLineComponent(header, DESFtpContComponente, DESFtpContFactory,
                        (dValueTotal / idIndicador.length), strPeriod, strIdUpEmpresa, strIdEmpresa, "", strIdConcepto, idIndicador,
                        "OPE", "W", "M", "1", dtFechaValor);
            }
        }

        // True only when power lines were added in this call; energies alone do not make it true.
        return bSendData;
    }






	/**
	 * Procedimiento que obtiene las disponibilidades tecnicas diarias de cada variable asociada a un indicador, y las acumula sobre <i>htEneIndispIdSecInv</i>
	 * y sobre las unidades de agrupacion <i>htEneIndispIdUP</i>, <i>htEneIndispIdUPDet</i> y <i>htEneIndispIdUPDetFather</i>
	 */
	public static void getDispTecDaily(
		CenRqHeaderData header,
		String strIdTipoRestoPercent,
		String strIndicador,
		String strIdUp, 
		Timestamp tsFechaActual,
		boolean aplicarPorcParticip,
		Hashtable htEneIndispIdSecInv, 
		Hashtable htEneIndispIdUP, 
		Hashtable htEneIndispIdUPDet, 
		Hashtable htEneIndispIdUPDetFather) 
		throws CenBusinessRuleException, JAXBException {
		
		CenopeIntDdOpe pIntDdOpe = null;
		String strIdSecInv = null;
		String strIdSecInvFather = null;
		// Works over the same element rows as setPotAndDispTec, but fills slots 4–11 of the shared
		// Vectors. These hold the day, month-to-date, year-to-date and interannual energies, each
		// as an indisponible/possible pair.
		List list = getIndicadorValues(strIndicador,header);
		int SIZE = list.size();
		
		//Fecha Actual = Dia Pasado
		Timestamp tsLastDayPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaActual, 0, 0, -1, 0, 0, 0);
		// The reference day is tsFechaActual moved by offsets (0,0,-1,0,0,0), which the code's own
		// comment reads as the previous day. All four ranges end on it.
		SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyy-MM-dd");
		String strLastDayPeriodo = fmtTimestampFormat.format(tsLastDayPeriodo);

		//Calculo del primer dia del año y del dia siguiente al mismo dia del año anterior
		fmtTimestampFormat = new SimpleDateFormat("yyyy");
		String strFirstDayAnyo = fmtTimestampFormat.format(tsLastDayPeriodo) + "-01-01";
		String strFirstDayAnyoBefore = ""; 
		// The interannual start takes the reference day's month and day in the previous year and
		// moves it one day-offset forward. A reference day 15 of month 6 gives a start on day 16
		// of month 6 of the year before, so the range covers one year.
		strFirstDayAnyoBefore += (new Long(fmtTimestampFormat.format(tsLastDayPeriodo)).longValue()-1);
		fmtTimestampFormat = new SimpleDateFormat("MM-dd");
		strFirstDayAnyoBefore += "-" + fmtTimestampFormat.format(tsLastDayPeriodo);
		Timestamp tsFirstDayAnyoBefore = Timestamp.valueOf(strFirstDayAnyoBefore + " 00:00:00.0");
		tsFirstDayAnyoBefore = CenBdiDateFunctionsHelper.moveDate(tsFirstDayAnyoBefore, 0, 0, 1, 0, 0, 0);
		fmtTimestampFormat = new SimpleDateFormat("yyyy-MM-dd");
		strFirstDayAnyoBefore = fmtTimestampFormat.format(tsFirstDayAnyoBefore);

		//Calculo del primer dia del mes
		fmtTimestampFormat = new SimpleDateFormat("yyyy-MM");
		String strFirstDayPeriodo = fmtTimestampFormat.format(tsLastDayPeriodo) + "-01";

		List lstIdUp = null;
		List lstIdUpFather = null;
		String strIdUpDet = null;
		String strIdUpDetFather = null;
		
		Double doValuePercent = null;
		
		if (SIZE>0) {
			// The detail and father UP lists are built as in setPotAndDispTec, with father UPs
			// that are also detail UPs left out.
			lstIdUp = getIdUpDetail(header, list);	
			lstIdUpFather = getIdUpDetailFather(header, list, lstIdUp);	
		}
		
		/*Variables auxiliares*/
		Vector vEnergias = null;
		Vector vEnergiasDiarias = null;
		Vector vEnergiasMensualesDiarias = null;
		Vector vEnergiasAnualesDiarias = null;
		Vector vEnergiasInteranualesDiarias = null;
		Vector vEnergiasAux = null;
		
		Double dValueEneIndIndispDiaria = null;
		Double dValueEnePosIndispDiaria = null;
		double dValueEneIndIndispTotalDiaria = 0;
		double dValueEnePosIndispTotalDiaria = 0;
		double dValueEneIndIndispAuxDiaria = 0;
		double dValueEnePosIndispAuxDiaria = 0;

		Double dValueEneIndIndispMensualDiaria = null;
		Double dValueEnePosIndispMensualDiaria = null;
		double dValueEneIndIndispTotalMensualDiaria = 0;
		double dValueEnePosIndispTotalMensualDiaria = 0;
		double dValueEneIndIndispAuxMensualDiaria = 0;
		double dValueEnePosIndispAuxMensualDiaria = 0;

		Double dValueEneIndIndispAnualDiaria = null;
		Double dValueEnePosIndispAnualDiaria = null;
		double dValueEneIndIndispTotalAnualDiaria = 0;
		double dValueEnePosIndispTotalAnualDiaria = 0;
		double dValueEneIndIndispAuxAnualDiaria = 0;
		double dValueEnePosIndispAuxAnualDiaria = 0;

		Double dValueEneIndIndispInteranualDiaria = null;
		Double dValueEnePosIndispInteranualDiaria = null;
		double dValueEneIndIndispTotalInteranualDiaria = 0;
		double dValueEnePosIndispTotalInteranualDiaria = 0;
		double dValueEneIndIndispAuxInteranualDiaria = 0;
		double dValueEnePosIndispAuxInteranualDiaria = 0;
		
		boolean bAnalizeDispTecDiarias = false;
		boolean bExistDispTecDiarias = false;
		boolean bExistDispTecTotalDiarias = false;
		
		CenbdeElementos pElemento = null;
		Hashtable htCarac = null; 
		
		for (int i=0; i<SIZE; i++) {
			
			pIntDdOpe = (CenopeIntDdOpe)list.get(i);
			// VALOR as text keys the shared Vector map with the same key setPotAndDispTec uses, so
			// both methods share one entry per element.
			strIdSecInv = new Long(pIntDdOpe.getValor()).toString();

			strIdUpDet = pIntDdOpe.getIdUpDet();
			strIdUpDetFather = pIntDdOpe.getIdUpDetPadre();
			
			if (aplicarPorcParticip) {

				strIdSecInvFather = new Long(pIntDdOpe.getValorPadre()).toString();

				// With shares, the percentage is read for the parent element at the reference day.
				doValuePercent = getVcaracTipo(strIdTipoRestoPercent, strIdSecInvFather, tsLastDayPeriodo, header);
			}

			vEnergiasDiarias = null;
			bExistDispTecDiarias = false;
			
			// Elements without any detail or father UP are not analysed and leave every map
			// untouched.
			bAnalizeDispTecDiarias = (
					(strIdUpDet!=null && !strIdUpDet.equals("")) ||  
					(strIdUpDetFather!=null && !strIdUpDetFather.equals("")) 
				); 
				
			if (bAnalizeDispTecDiarias) {
				
				//Buscamos la disponibilidad tecnica del dia previsto
				if (htEneIndispIdSecInv.containsKey(strIdSecInv)) {
					// A cached entry is reused only when slots 4 and 5 both hold values; slots
					// 6–11 are then read as the month, year and interannual pairs.
					vEnergias = (Vector)htEneIndispIdSecInv.get(strIdSecInv);
					
					//Si no existe la disponibilidad tecnica diaria la buscamos
					if ( 
							//No existe
							vEnergias.size()<6 || 
							//Existe pero hay algun valor a null
							( vEnergias.size()>5 && 
								(
										vEnergias.get(4)==null || 
										vEnergias.get(5)==null
								)
									
							) 
						) {
						vEnergiasDiarias = null;
						vEnergiasMensualesDiarias = null;
						vEnergiasAnualesDiarias = null;
						vEnergiasInteranualesDiarias = null;
					} else {
						//Indicamos que existe la disponibilidad tecnica para una determinada secuencial de inventario
						bExistDispTecDiarias = true;

						//Obtenemos los valores de disponibilidad tecnica
						dValueEneIndIndispDiaria = (Double)vEnergias.get(4);
						dValueEnePosIndispDiaria = (Double)vEnergias.get(5);

						//Los metemos en la lista
						vEnergiasDiarias = new Vector();
						vEnergiasDiarias.add(dValueEneIndIndispDiaria);
						vEnergiasDiarias.add(dValueEnePosIndispDiaria);
						
						//Obtenemos el resto de valores
						dValueEneIndIndispMensualDiaria = (Double)vEnergias.get(6);
						dValueEnePosIndispMensualDiaria = (Double)vEnergias.get(7);
						vEnergiasMensualesDiarias = new Vector();
						vEnergiasMensualesDiarias.add(dValueEneIndIndispMensualDiaria);
						vEnergiasMensualesDiarias.add(dValueEnePosIndispMensualDiaria);
						
						dValueEneIndIndispAnualDiaria = (Double)vEnergias.get(8);
						dValueEnePosIndispAnualDiaria = (Double)vEnergias.get(9);
						vEnergiasAnualesDiarias = new Vector();
						vEnergiasAnualesDiarias.add(dValueEneIndIndispAnualDiaria);
						vEnergiasAnualesDiarias.add(dValueEnePosIndispAnualDiaria);
						
						dValueEneIndIndispInteranualDiaria = (Double)vEnergias.get(10);
						dValueEnePosIndispInteranualDiaria = (Double)vEnergias.get(11);
						vEnergiasInteranualesDiarias = new Vector();
						vEnergiasInteranualesDiarias.add(dValueEneIndIndispInteranualDiaria);
						vEnergiasInteranualesDiarias.add(dValueEnePosIndispInteranualDiaria);
					}
				}
				
				//Si no existe la disponibilidad tecnica buscada la calculamos
				if (!htEneIndispIdSecInv.containsKey(strIdSecInv) || 
					(htEneIndispIdSecInv.containsKey(strIdSecInv) && vEnergiasDiarias==null && !bExistDispTecDiarias)) {
					
					//Obtenemos las caracteristicas del elemento
					try {
						// Missing entries, or entries with null daily slots, trigger a fresh
						// query. Only the first element row for the inventory sequence is used.
						pElemento = (CenbdeElementos)CenbdeElementos.search(
							header.getConn(), "ID_SECUENCIAL_INVENTARIO = " + strIdSecInv, null).get(0);
						htCarac = getCaracNodo(header, pElemento.getIdSecuencialElementos());
					} catch (SQLException e) {
						e.printStackTrace();
						String KEY = "ErrorWhileOperatingDatabase";
						String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
						throw new CenBusinessRuleException(-100, KEY, MESSAGE);
					} catch (GcqsQuerySystemException e) {
						e.printStackTrace();
						String KEY = "ErrorWhileOperatingDatabase";
						String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
						throw new CenBusinessRuleException(-100, KEY, MESSAGE);
					}

					//Obtenemos la lista de energias para un determinado dia
					vEnergiasDiarias = getEneIndisp(header, strIdSecInv, strLastDayPeriodo, strLastDayPeriodo, 2L, "" + pElemento.getIdSecuencialElementos(), htCarac);
					
					// The month query is skipped when the reference day is the first of its month,
					// and the year query when that month start is the first of the year; each then
					// reuses the shorter range's result. The interannual range is always queried.
					if (strFirstDayPeriodo.equals(strLastDayPeriodo))
						vEnergiasMensualesDiarias = vEnergiasDiarias;
					else 
						vEnergiasMensualesDiarias = getEneIndisp(header, strIdSecInv, strFirstDayPeriodo, strLastDayPeriodo, 4L, "" + pElemento.getIdSecuencialElementos(), htCarac);
	
					if (strFirstDayPeriodo.equals(strFirstDayAnyo))
						vEnergiasAnualesDiarias = vEnergiasMensualesDiarias;
					else 
						vEnergiasAnualesDiarias = getEneIndisp(header, strIdSecInv, strFirstDayAnyo, strLastDayPeriodo, 7L, "" + pElemento.getIdSecuencialElementos(), htCarac);
					
					vEnergiasInteranualesDiarias = getEneIndisp(header, strIdSecInv, strFirstDayAnyoBefore, strLastDayPeriodo, 1L, "" + pElemento.getIdSecuencialElementos(), htCarac);
					
					// Share scaling mirrors setPotAndDispTec: each of the eight values is
					// multiplied by percent/100, with two-decimal Math.rint rounding for
					// POTNETA_NUC_UFG. For example, 12.345 at 40% gives 4.938, rounded to 4.94.
					if (vEnergiasDiarias!=null && aplicarPorcParticip) {
						
						dValueEneIndIndispDiaria = (Double)vEnergiasDiarias.get(0);
						dValueEnePosIndispDiaria = (Double)vEnergiasDiarias.get(1);

						dValueEneIndIndispMensualDiaria = (Double)vEnergiasMensualesDiarias.get(0);
						dValueEnePosIndispMensualDiaria = (Double)vEnergiasMensualesDiarias.get(1);
						
						dValueEneIndIndispAnualDiaria = (Double)vEnergiasAnualesDiarias.get(0);
						dValueEnePosIndispAnualDiaria = (Double)vEnergiasAnualesDiarias.get(1);

						dValueEneIndIndispInteranualDiaria = (Double)vEnergiasInteranualesDiarias.get(0);
						dValueEnePosIndispInteranualDiaria = (Double)vEnergiasInteranualesDiarias.get(1);
						
						//Aplicando el porcentaje
						if (doValuePercent != null) {
							if(strIndicador.equals("POTNETA_NUC_UFG")){
							
							
							dValueEneIndIndispDiaria = new Double(( (dValueEneIndIndispDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEneIndIndispDiaria = new Double((Math.rint((dValueEneIndIndispDiaria.doubleValue()*100))/100));
							
						
							dValueEnePosIndispDiaria = new Double((dValueEnePosIndispDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEnePosIndispDiaria = new Double((Math.rint((dValueEnePosIndispDiaria.doubleValue()*100))/100));

							dValueEneIndIndispMensualDiaria = new Double((dValueEneIndIndispMensualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispMensualDiaria = new Double((Math.rint((dValueEneIndIndispMensualDiaria.doubleValue()*100))/100));
							
							
							
							dValueEnePosIndispMensualDiaria = new Double((dValueEnePosIndispMensualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEnePosIndispMensualDiaria = new Double((Math.rint((dValueEnePosIndispMensualDiaria.doubleValue()*100))/100));

							dValueEneIndIndispAnualDiaria = new Double((dValueEneIndIndispAnualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispAnualDiaria = new Double((Math.rint((dValueEneIndIndispAnualDiaria.doubleValue()*100))/100));
							
							
							
							dValueEnePosIndispAnualDiaria = new Double(((dValueEnePosIndispAnualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEnePosIndispAnualDiaria = new Double((Math.rint((dValueEnePosIndispAnualDiaria.doubleValue()*100))/100));

							dValueEneIndIndispInteranualDiaria = new Double((dValueEneIndIndispInteranualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispInteranualDiaria = new Double((Math.rint((dValueEneIndIndispInteranualDiaria.doubleValue()*100))/100));
							
							
							
							dValueEnePosIndispInteranualDiaria = new Double((dValueEnePosIndispInteranualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEnePosIndispInteranualDiaria =new Double((Math.rint((dValueEnePosIndispInteranualDiaria.doubleValue()*100))/100));
							
							} else{
							dValueEneIndIndispDiaria = new Double(((dValueEneIndIndispDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEnePosIndispDiaria = new Double((dValueEnePosIndispDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispMensualDiaria = new Double((dValueEneIndIndispMensualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEnePosIndispMensualDiaria = new Double((dValueEnePosIndispMensualDiaria.doubleValue() * doValuePercent.doubleValue())/100);
							dValueEneIndIndispAnualDiaria = new Double(((dValueEneIndIndispAnualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEnePosIndispAnualDiaria = new Double(((dValueEnePosIndispAnualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEneIndIndispInteranualDiaria = new Double(((dValueEneIndIndispInteranualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							dValueEnePosIndispInteranualDiaria = new Double(((dValueEnePosIndispInteranualDiaria.doubleValue() * doValuePercent.doubleValue())/100));
							
							}
						} else {
							// Without a percentage, only the POTNETA_NUC_UFG rounding is applied.
							if(strIndicador.equals("POTNETA_NUC_UFG")){
								
								dValueEneIndIndispDiaria = new Double((Math.rint((dValueEneIndIndispDiaria.doubleValue()*100))/100));
							
							
							
								dValueEnePosIndispDiaria = new Double((Math.rint((dValueEnePosIndispDiaria.doubleValue()*100))/100));

							
							
								dValueEneIndIndispMensualDiaria = new Double((Math.rint((dValueEneIndIndispMensualDiaria.doubleValue()*100))/100));
							

							
								dValueEnePosIndispMensualDiaria = new Double((Math.rint((dValueEnePosIndispMensualDiaria.doubleValue()*100))/100));

								
								dValueEneIndIndispAnualDiaria = new Double((Math.rint((dValueEneIndIndispAnualDiaria.doubleValue()*100))/100));
							
							
							
								dValueEnePosIndispAnualDiaria = new Double((Math.rint((dValueEnePosIndispAnualDiaria.doubleValue()*100))/100));

							
								dValueEneIndIndispInteranualDiaria = new Double((Math.rint((dValueEneIndIndispInteranualDiaria.doubleValue()*100))/100));
							
							
							
								dValueEnePosIndispInteranualDiaria = new Double((Math.rint((dValueEnePosIndispInteranualDiaria.doubleValue()*100))/100));
							
							} 
						}

						//Guarda la disp tecnica que se consulta directamente
						vEnergiasDiarias = new Vector();
						
						vEnergiasDiarias.add(dValueEneIndIndispDiaria); 
						vEnergiasDiarias.add(dValueEnePosIndispDiaria); 
						
						vEnergiasMensualesDiarias = new Vector();
						vEnergiasMensualesDiarias.add(dValueEneIndIndispMensualDiaria);
						vEnergiasMensualesDiarias.add(dValueEnePosIndispMensualDiaria);

						vEnergiasAnualesDiarias = new Vector();
						vEnergiasAnualesDiarias.add(dValueEneIndIndispAnualDiaria);
						vEnergiasAnualesDiarias.add(dValueEnePosIndispAnualDiaria);
						
						vEnergiasInteranualesDiarias = new Vector();
						vEnergiasInteranualesDiarias.add(dValueEneIndIndispInteranualDiaria);
						vEnergiasInteranualesDiarias.add(dValueEnePosIndispInteranualDiaria);
					}
				}
				
				//Si se han podido obtener los valores de disponibilidad tecnica
				if (vEnergiasDiarias!=null) {
					// bExistDispTecTotalDiarias turns on once any element, fresh or cached, has
					// daily energies, and it gates the UP total written after the loop.
					bExistDispTecTotalDiarias = true;

					//Obtenemos la informacion de cada lista y la aplicamos en las totales de disponibilidad tecnica 
					dValueEneIndIndispDiaria = (Double)vEnergiasDiarias.get(0) ;
					dValueEnePosIndispDiaria = (Double)vEnergiasDiarias.get(1) ;

					dValueEneIndIndispMensualDiaria = (Double)vEnergiasMensualesDiarias.get(0);
					dValueEnePosIndispMensualDiaria = (Double)vEnergiasMensualesDiarias.get(1);

					dValueEneIndIndispAnualDiaria = (Double)vEnergiasAnualesDiarias.get(0);
					dValueEnePosIndispAnualDiaria = (Double)vEnergiasAnualesDiarias.get(1);
					
					dValueEneIndIndispInteranualDiaria =(Double) vEnergiasInteranualesDiarias.get(0);
					dValueEnePosIndispInteranualDiaria = (Double)vEnergiasInteranualesDiarias.get(1);
					
					//Si no proviene de la consulta de disp tecnicas, se mete en la tabla hash htEneIndispIdSecInv
					if (!bExistDispTecDiarias) {
						// A new element entry first gets null in slots 0–3, so slots 4–11 land at
						// their fixed positions even when setPotAndDispTec has not filled this
						// map.
						if (!htEneIndispIdSecInv.containsKey(strIdSecInv)) {
							vEnergiasAux = new Vector();
							vEnergiasAux.add(0, null);
							vEnergiasAux.add(1, null);
							
							vEnergiasAux.add(2, null);
							vEnergiasAux.add(3, null);
						} else {							
							vEnergiasAux = (Vector)htEneIndispIdSecInv.get(strIdSecInv);							
							htEneIndispIdSecInv.remove(strIdSecInv);
						}

						// Each slot from 4 to 11 is set if present or appended otherwise.
						// Appending at index n works because every slot below it already exists.
						if (vEnergiasAux.size()>4) vEnergiasAux.set(4, dValueEneIndIndispDiaria);
						else vEnergiasAux.add(4, dValueEneIndIndispDiaria);

						if (vEnergiasAux.size()>5) vEnergiasAux.set(5, dValueEnePosIndispDiaria);
						else vEnergiasAux.add(5, dValueEnePosIndispDiaria);
						
						if (vEnergiasAux.size()>6) vEnergiasAux.set(6, dValueEneIndIndispMensualDiaria);
						else vEnergiasAux.add(6, dValueEneIndIndispMensualDiaria);

						if (vEnergiasAux.size()>7) vEnergiasAux.set(7, dValueEnePosIndispMensualDiaria);
						else vEnergiasAux.add(7, dValueEnePosIndispMensualDiaria);
						
						if (vEnergiasAux.size()>8) vEnergiasAux.set(8, dValueEneIndIndispAnualDiaria);
						else vEnergiasAux.add(8, dValueEneIndIndispAnualDiaria);

						if (vEnergiasAux.size()>9) vEnergiasAux.set(9, dValueEnePosIndispAnualDiaria);
						else vEnergiasAux.add(9, dValueEnePosIndispAnualDiaria);

						if (vEnergiasAux.size()>10) vEnergiasAux.set(10, dValueEneIndIndispInteranualDiaria);
						else vEnergiasAux.add(10, dValueEneIndIndispInteranualDiaria);

						if (vEnergiasAux.size()>11) vEnergiasAux.set(11, dValueEnePosIndispInteranualDiaria);
						else vEnergiasAux.add(11, dValueEnePosIndispInteranualDiaria);

						htEneIndispIdSecInv.put(strIdSecInv, vEnergiasAux);
					}
					//Actualizando totales
					dValueEneIndIndispTotalDiaria += dValueEneIndIndispDiaria;
					dValueEnePosIndispTotalDiaria += dValueEnePosIndispDiaria;
					
					dValueEneIndIndispTotalMensualDiaria += dValueEneIndIndispMensualDiaria;
					dValueEnePosIndispTotalMensualDiaria += dValueEnePosIndispMensualDiaria;
					dValueEneIndIndispTotalAnualDiaria += dValueEneIndIndispAnualDiaria;
					dValueEnePosIndispTotalAnualDiaria += dValueEnePosIndispAnualDiaria;
					dValueEneIndIndispTotalInteranualDiaria += dValueEneIndIndispInteranualDiaria;
					dValueEnePosIndispTotalInteranualDiaria += dValueEnePosIndispInteranualDiaria;	
				} else {		
					//Si no se pudo obtener la disponibilidad tecnica
					if (!bExistDispTecDiarias) {

						// An element whose query gave nothing gets null in slots 4–11, which makes
						// the next call query it again.
						if (!htEneIndispIdSecInv.containsKey(strIdSecInv)) {
							vEnergiasAux = new Vector();
							vEnergiasAux.add(0, null);
							vEnergiasAux.add(1, null);
							
							vEnergiasAux.add(2, null);
							vEnergiasAux.add(3, null);
						} else {
							vEnergiasAux = (Vector)htEneIndispIdSecInv.get(strIdSecInv);
							htEneIndispIdSecInv.remove(strIdSecInv);
						}
						
						//Introduciendo valores por defecto
						if (vEnergiasAux.size()>4) vEnergiasAux.set(4, null);
						else vEnergiasAux.add(4, null);

						if (vEnergiasAux.size()>5) vEnergiasAux.set(5, null);
						else vEnergiasAux.add(5, null);

				
						if (vEnergiasAux.size()>6) vEnergiasAux.set(6, null);
						else vEnergiasAux.add(6, null);

						if (vEnergiasAux.size()>7) vEnergiasAux.set(7, null);
						else vEnergiasAux.add(7, null);

						
						if (vEnergiasAux.size()>8) vEnergiasAux.set(8, null);
						else vEnergiasAux.add(8, null);

						if (vEnergiasAux.size()>9) vEnergiasAux.set(9, null);
						else vEnergiasAux.add(9, null);

						
						if (vEnergiasAux.size()>10) vEnergiasAux.set(10, null);
						else vEnergiasAux.add(10, null);

						if (vEnergiasAux.size()>11) vEnergiasAux.set(11, null);
						else vEnergiasAux.add(11, null);

						htEneIndispIdSecInv.put(strIdSecInv, vEnergiasAux);
					}
				}
				
				//Si existe la disponibilidad tecnica diaria se mete en los otros niveles
				if (vEnergiasDiarias!=null && !bExistDispTecDiarias) {
					// Insertando informacion sobre elementos en Unidades Agrupacion del Detalle (ID_UP_DET)
					if (strIdUpDet!=null && !strIdUpDet.equals("") && lstIdUp.contains(strIdUpDet)) {
						// Fresh energies are added into the detail UP's slots 4–11, and below into
						// the father UP's. An entry whose slot 4 is null counts as zero, and a new
						// entry gets null monthly slots 0–3 as padding. For example, slot 4
						// holding 8 plus a new day value of 2 becomes 10.
						dValueEneIndIndispAuxDiaria = 0;
						dValueEnePosIndispAuxDiaria = 0;
						
						dValueEneIndIndispAuxMensualDiaria = 0;
						dValueEnePosIndispAuxMensualDiaria = 0;
						dValueEneIndIndispAuxAnualDiaria = 0;
						dValueEnePosIndispAuxAnualDiaria = 0;
						dValueEneIndIndispAuxInteranualDiaria = 0;
						dValueEnePosIndispAuxInteranualDiaria = 0;
						
						if (htEneIndispIdUPDet.containsKey(strIdUpDet)){
							vEnergiasAux = (Vector)htEneIndispIdUPDet.get(strIdUpDet);
							if (vEnergiasAux.size()>4 && vEnergiasAux.get(4)!=null) {
								
								dValueEneIndIndispAuxDiaria = ((Double)vEnergiasAux.get(4)).doubleValue();
								dValueEnePosIndispAuxDiaria = ((Double)vEnergiasAux.get(5)).doubleValue();
								
								dValueEneIndIndispAuxMensualDiaria = ((Double)vEnergiasAux.get(6)).doubleValue();
								dValueEnePosIndispAuxMensualDiaria = ((Double)vEnergiasAux.get(7)).doubleValue();
								dValueEneIndIndispAuxAnualDiaria = ((Double)vEnergiasAux.get(8)).doubleValue();
								dValueEnePosIndispAuxAnualDiaria = ((Double)vEnergiasAux.get(9)).doubleValue();
								dValueEneIndIndispAuxInteranualDiaria = ((Double)vEnergiasAux.get(10)).doubleValue();
								dValueEnePosIndispAuxInteranualDiaria = ((Double)vEnergiasAux.get(11)).doubleValue();
							}
							
							htEneIndispIdUPDet.remove(strIdUpDet);
						} else {
							vEnergiasAux = new Vector();
							vEnergiasAux.add(0, null);
							vEnergiasAux.add(1, null);
							
							vEnergiasAux.add(2, null);
							vEnergiasAux.add(3, null);
						}
						
						if (vEnergiasAux.size()>4) vEnergiasAux.set(4, new Double(dValueEneIndIndispAuxDiaria + dValueEneIndIndispDiaria.doubleValue()));
						else vEnergiasAux.add(4, new Double(dValueEneIndIndispAuxDiaria + dValueEneIndIndispDiaria.doubleValue()));

						if (vEnergiasAux.size()>5) vEnergiasAux.set(5, new Double(dValueEnePosIndispAuxDiaria + dValueEnePosIndispDiaria.doubleValue()));
						else vEnergiasAux.add(5, new Double(dValueEnePosIndispAuxDiaria + dValueEnePosIndispDiaria.doubleValue()));

						if (vEnergiasAux.size()>6) vEnergiasAux.set(6, new Double(dValueEneIndIndispAuxMensualDiaria + dValueEneIndIndispMensualDiaria.doubleValue()));
						else vEnergiasAux.add(6, new Double(dValueEneIndIndispAuxMensualDiaria + dValueEneIndIndispMensualDiaria.doubleValue()));

						if (vEnergiasAux.size()>7) vEnergiasAux.set(7, new Double(dValueEnePosIndispAuxMensualDiaria + dValueEnePosIndispMensualDiaria.doubleValue()));
						else vEnergiasAux.add(7, new Double(dValueEnePosIndispAuxMensualDiaria + dValueEnePosIndispMensualDiaria.doubleValue()));

						if (vEnergiasAux.size()>8) vEnergiasAux.set(8, new Double(dValueEneIndIndispAuxAnualDiaria + dValueEneIndIndispAnualDiaria.doubleValue()));
						else vEnergiasAux.add(8, new Double(dValueEneIndIndispAuxAnualDiaria + dValueEneIndIndispAnualDiaria.doubleValue()));

						if (vEnergiasAux.size()>9) vEnergiasAux.set(9, new Double(dValueEnePosIndispAuxAnualDiaria + dValueEnePosIndispAnualDiaria.doubleValue()));
						else vEnergiasAux.add(9, new Double(dValueEnePosIndispAuxAnualDiaria + dValueEnePosIndispAnualDiaria.doubleValue()));
						
						if (vEnergiasAux.size()>10) vEnergiasAux.set(10, new Double(dValueEneIndIndispAuxInteranualDiaria + dValueEneIndIndispInteranualDiaria.doubleValue()));
						else vEnergiasAux.add(10, new Double(dValueEneIndIndispAuxInteranualDiaria + dValueEneIndIndispInteranualDiaria.doubleValue()));

						if (vEnergiasAux.size()>11) vEnergiasAux.set(11, new Double(dValueEnePosIndispAuxInteranualDiaria + dValueEnePosIndispInteranualDiaria.doubleValue()));
						else vEnergiasAux.add(11, new Double(dValueEnePosIndispAuxInteranualDiaria + dValueEnePosIndispInteranualDiaria.doubleValue()));

						
						htEneIndispIdUPDet.put(strIdUpDet, vEnergiasAux);
					}

					// Insertando informacion sobre elementos en Unidades Agrupacion del Detalle (ID_UP_DET_PADRE)
					if (strIdUpDetFather!=null && !strIdUpDetFather.equals("") && lstIdUpFather.contains(strIdUpDetFather)) {
						// Father UP accumulation follows the same rule for UPs in lstIdUpFather.
						dValueEneIndIndispAuxDiaria = 0;
						dValueEnePosIndispAuxDiaria = 0;
						
						dValueEneIndIndispAuxMensualDiaria = 0;
						dValueEnePosIndispAuxMensualDiaria = 0;

						dValueEneIndIndispAuxAnualDiaria = 0;
						dValueEnePosIndispAuxAnualDiaria = 0;

						dValueEneIndIndispAuxInteranualDiaria = 0;
						dValueEnePosIndispAuxInteranualDiaria = 0;
						
						if (htEneIndispIdUPDetFather.containsKey(strIdUpDetFather)) {
							vEnergiasAux = (Vector)htEneIndispIdUPDetFather.get(strIdUpDetFather);
							if (vEnergiasAux.size()>4 && vEnergiasAux.get(4)!=null) {
								dValueEneIndIndispAuxDiaria = ((Double)vEnergiasAux.get(4)).doubleValue();
								dValueEnePosIndispAuxDiaria = ((Double)vEnergiasAux.get(5)).doubleValue();
								
								dValueEneIndIndispAuxMensualDiaria = ((Double)vEnergiasAux.get(6)).doubleValue();							
								dValueEnePosIndispAuxMensualDiaria = ((Double)vEnergiasAux.get(7)).doubleValue();
								
								dValueEneIndIndispAuxAnualDiaria = ((Double)vEnergiasAux.get(8)).doubleValue();							
								dValueEnePosIndispAuxAnualDiaria = ((Double)vEnergiasAux.get(9)).doubleValue();
								
								dValueEneIndIndispAuxInteranualDiaria = ((Double)vEnergiasAux.get(10)).doubleValue();							
								dValueEnePosIndispAuxInteranualDiaria = ((Double)vEnergiasAux.get(11)).doubleValue();
							}
							
							htEneIndispIdUPDetFather.remove(strIdUpDetFather);
						} else {
							vEnergiasAux = new Vector();
							vEnergiasAux.add(0, null);
							vEnergiasAux.add(1, null);
							
							vEnergiasAux.add(2, null);
							vEnergiasAux.add(3, null);
						}
						
						if (vEnergiasAux.size()>4) vEnergiasAux.set(4, new Double(dValueEneIndIndispAuxDiaria + dValueEneIndIndispDiaria.doubleValue()));
						else vEnergiasAux.add(4, new Double(dValueEneIndIndispAuxDiaria + dValueEneIndIndispDiaria.doubleValue()));

						if (vEnergiasAux.size()>5) vEnergiasAux.set(5, new Double(dValueEnePosIndispAuxDiaria + dValueEnePosIndispDiaria.doubleValue()));
						else vEnergiasAux.add(5, new Double(dValueEnePosIndispAuxDiaria + dValueEnePosIndispDiaria.doubleValue()));
						
						if (vEnergiasAux.size()>6) vEnergiasAux.set(6, new Double(dValueEneIndIndispAuxMensualDiaria + dValueEneIndIndispMensualDiaria.doubleValue()));
						else vEnergiasAux.add(6, new Double(dValueEneIndIndispAuxMensualDiaria + dValueEneIndIndispMensualDiaria.doubleValue()));

						if (vEnergiasAux.size()>7) vEnergiasAux.set(7, new Double(dValueEnePosIndispAuxMensualDiaria + dValueEnePosIndispMensualDiaria.doubleValue()));
						else vEnergiasAux.add(7, new Double(dValueEnePosIndispAuxMensualDiaria + dValueEnePosIndispMensualDiaria.doubleValue()));

						if (vEnergiasAux.size()>8) vEnergiasAux.set(8, new Double(dValueEneIndIndispAuxAnualDiaria + dValueEneIndIndispAnualDiaria.doubleValue()));
						else vEnergiasAux.add(8, new Double(dValueEneIndIndispAuxAnualDiaria + dValueEneIndIndispAnualDiaria.doubleValue()));

						if (vEnergiasAux.size()>9) vEnergiasAux.set(9, new Double(dValueEnePosIndispAuxAnualDiaria + dValueEnePosIndispAnualDiaria.doubleValue()));
						else vEnergiasAux.add(9, new Double(dValueEnePosIndispAuxAnualDiaria + dValueEnePosIndispAnualDiaria.doubleValue()));

						if (vEnergiasAux.size()>10) vEnergiasAux.set(10, new Double(dValueEneIndIndispAuxInteranualDiaria + dValueEneIndIndispInteranualDiaria.doubleValue()));
						else vEnergiasAux.add(10, new Double(dValueEneIndIndispAuxInteranualDiaria + dValueEneIndIndispInteranualDiaria.doubleValue()));

						if (vEnergiasAux.size()>11) vEnergiasAux.set(11, new Double(dValueEnePosIndispAuxInteranualDiaria + dValueEnePosIndispInteranualDiaria.doubleValue()));
						else vEnergiasAux.add(11, new Double(dValueEnePosIndispAuxInteranualDiaria + dValueEnePosIndispInteranualDiaria.doubleValue()));
						
						htEneIndispIdUPDetFather.put(strIdUpDetFather, vEnergiasAux);
					}
				}			
				
			}
		}
		
		// Insertando informacion sobre elementos en Unidades de Agrupacion del Detalle (ID_UP)
		if (bExistDispTecTotalDiarias) {
			// The indicator totals replace slots 4–11 of strIdUp's entry. Slots 0–3 keep any
			// values from setPotAndDispTec, or stay null for a new entry.
			if (!htEneIndispIdUP.containsKey(strIdUp)) {
				vEnergiasAux = new Vector();
				vEnergiasAux.add(0, null);
				vEnergiasAux.add(1, null);
				
				vEnergiasAux.add(2, null);
				vEnergiasAux.add(3, null);
			} else {
				vEnergiasAux = (Vector)htEneIndispIdUP.get(strIdUp);
				htEneIndispIdUP.remove(strIdUp);
			}
			
			if (vEnergiasAux.size()>4) vEnergiasAux.set(4, new Double(dValueEneIndIndispTotalDiaria));
			else vEnergiasAux.add(4, new Double(dValueEneIndIndispTotalDiaria));
			
			if (vEnergiasAux.size()>5) vEnergiasAux.set(5, new Double(dValueEnePosIndispTotalDiaria));
			else vEnergiasAux.add(5, new Double(dValueEnePosIndispTotalDiaria));

			if (vEnergiasAux.size()>6) vEnergiasAux.set(6, new Double(dValueEneIndIndispTotalMensualDiaria));
			else vEnergiasAux.add(6, new Double(dValueEneIndIndispTotalMensualDiaria));
			
			if (vEnergiasAux.size()>7) vEnergiasAux.set(7, new Double(dValueEnePosIndispTotalMensualDiaria));
			else vEnergiasAux.add(7, new Double(dValueEnePosIndispTotalMensualDiaria));

			if (vEnergiasAux.size()>8) vEnergiasAux.set(8, new Double(dValueEneIndIndispTotalAnualDiaria));
			else vEnergiasAux.add(8, new Double(dValueEneIndIndispTotalAnualDiaria));
			
			if (vEnergiasAux.size()>9) vEnergiasAux.set(9, new Double(dValueEnePosIndispTotalAnualDiaria));
			else vEnergiasAux.add(9, new Double(dValueEnePosIndispTotalAnualDiaria));
			

			if (vEnergiasAux.size()>10) vEnergiasAux.set(10, new Double(dValueEneIndIndispTotalInteranualDiaria));
			else vEnergiasAux.add(10, new Double(dValueEneIndIndispTotalInteranualDiaria));
			
			if (vEnergiasAux.size()>11) vEnergiasAux.set(11, new Double(dValueEnePosIndispTotalInteranualDiaria));
			else vEnergiasAux.add(11, new Double(dValueEnePosIndispTotalInteranualDiaria));

			// The entry is put back under strIdUp after being removed, so each UP keeps a single
			// entry.
			htEneIndispIdUP.put(strIdUp , vEnergiasAux);
		}			
	}
	
	/**
	 * Overload for a monthly-only run: there is no daily component, and the monthly company
	 * percentage becomes the monthly component's ImpTotalCont.
	 */
	public static boolean setDispTec(
			CenRqHeaderData header, Hashtable htEneIndispIdUP, Hashtable htEneIndispIdUPDet, 
			Hashtable htEneIndispIdUPDetFather, String strIdEmpresa, String strIdUpEmpresa, 
			String strIdConcepto, Timestamp tsFechaPeriodo, Timestamp tsFechaActual, 
			long lTypeEnvio, ComponenteContable DESFtpContComponenteMensual, ObjectFactory DESFtpContFactory
		)
		throws CenBusinessRuleException, JAXBException {	
		return setDispTec(header,  htEneIndispIdUP,  htEneIndispIdUPDet, 
				htEneIndispIdUPDetFather,  strIdEmpresa,  strIdUpEmpresa, 
				strIdConcepto,  tsFechaPeriodo,  tsFechaActual, 
				lTypeEnvio, DESFtpContComponenteMensual, null, true, DESFtpContFactory);		
	}


	/**
	 * Turns accumulated energy pairs into availability percentages, 100 − indisp/possible × 100,
	 * for each detail UP, father UP and UP. Every pair with a non-zero possible energy becomes a
	 * line on the monthly or daily component. The UP pairs are also summed into company totals,
	 * and the method returns true if any UP line was added.
	 */
	public static boolean setDispTec(CenRqHeaderData pRqHeader, Hashtable pEneIndispIdUP, Hashtable pEneIndispIdUPDet, Hashtable pEneIndispIdUPDetFather, String pIdEmpresa, String pIdUpEmpresa, String pIdConcepto, Timestamp pFechaPeriodo, Timestamp pFechaValor, long pTypeEnvio, ComponenteContable pComponenteMensual, ComponenteContable pComponenteDiaria, boolean pImpTotalComponenteMensual, ObjectFactory pFactory) throws CenBusinessRuleException, JAXBException {
		
		// Indicadores DIV
		String idIndicadorMensual[] = {"IM"};
		String idIndicadorAnual[] = {"IA"};
		String idIndicadorDiario[] = {"ID"};
		String idIndicadorMensualDiario[] = {"IDM"};
		String idIndicadorAnualDiario[] = {"IDA"};
		String idIndicadorInteranualDiario[] = {"IDIA"};
		// Acumulados de técnica por indicador
		 double valueTotalMensual = 0;  
	 	Double valueEneIndIndispTotalMensual = new Double(0);
		Double valueEnePosIndispTotalMensual = new Double(0);
		double valueTotalAnual = 0;  
	 	Double valueEneIndIndispTotalAnual = new Double(0);
		Double valueEnePosIndispTotalAnual = new Double(0);
		double valueTotalDiario = 0;
		Double valueEneIndIndispTotalDiario = new Double(0);
		Double valueEnePosIndispTotalDiario = new Double(0);
		double valueTotalMensualDiario = 0;
		Double valueEneIndIndispTotalMensualDiario = new Double(0);
		Double valueEnePosIndispTotalMensualDiario = new Double(0);
		double valueTotalAnualDiario = 0;
		Double valueEneIndIndispTotalAnualDiario = new Double(0);
		Double valueEnePosIndispTotalAnualDiario = new Double(0);
		double valueTotalInteranualDiario = 0;
		Double valueEneIndIndispTotalInteranualDiario = new Double(0);
		Double valueEnePosIndispTotalInteranualDiario = new Double(0);
		String periodMensual = null;
		String periodDiario = null;
		String strFechaValor = null;
		String valorTotal = null;
		Date fechaValor = null;
		
		boolean sendDataDIV = false;
		
		String idInforme = null;
		// Send type 0 reports under OPE; any other type reports under OPD.
		if(pTypeEnvio == 0L){
			// Datos comunes de la liquidación
			idInforme = "OPE";	
		} else {
			idInforme = "OPD";	
		}
		SimpleDateFormat outputFormat = null;
		// Recorrer los valores de indisponibilidad de las unidades para calcular valores de técnica
		if(pEneIndispIdUP.size() > 0){
			
			try {
				// Monthly lines use the yyyyMM period of pFechaPeriodo and daily lines its
				// yyyyMMdd form. The value date is pFechaValor cut to midnight.
				outputFormat = new SimpleDateFormat("yyyyMM");
				//El periodo de fecha del componente
				periodMensual = outputFormat.format(pFechaPeriodo);
				
				outputFormat = new SimpleDateFormat("yyyyMMdd");
				// periodDiario is the period date as yyyyMMdd, not the value date.
				periodDiario = outputFormat.format(pFechaPeriodo);

				//Se obtiene la fecha valor de los datos
				strFechaValor = outputFormat.format(pFechaValor);
				fechaValor = new Date(outputFormat.parse(strFechaValor).getTime());
			}catch (ParseException e) {
				String KEY ="ErrorWhileOperatingDatabase";
				String MESSAGE = String_helper.format(pRqHeader.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
				throw new CenBusinessRuleException(-100, "ErrorWhileOperatingDatabase", MESSAGE);
			}
			// Calculo de los indicadores de técnica para cada IdUp de detalle
			Enumeration keysIdUpDet = pEneIndispIdUPDet.keys();
			String strIdUpDet = null;
			Vector vValueEneIndispTotal = null;
			// Valores únicos
			Double valueEneIndIndispMensual = null;
			Double valueEnePosIndispMensual = null;
			Double valueEneIndIndispAnual = null;
			Double valueEnePosIndispAnual = null;
			Double valueEneIndIndispDiario = null;
			Double valueEnePosIndispDiario = null;
			Double valueEneIndIndispMensualDiario = null;
			Double valueEnePosIndispMensualDiario = null;
			Double valueEneIndIndispAnualDiario = null;
			Double valueEnePosIndispAnualDiario = null;
			Double valueEneIndIndispInteranualDiario = null;
			Double valueEnePosIndispInteranualDiario = null;
			// Valores del indicador de técnica
			double valueIdUpDetMensual = 0;
			double valueIdUpDetAnual = 0;
			double valueIdUpDetDiario = 0;
			double valueIdUpDetMensualDiario = 0;
			double valueIdUpDetAnualDiario = 0;
			double valueIdUpDetInteranualDiario = 0;

			// A null component argument switches off its slots. Slots 0–3 are read only with
			// pComponenteMensual and slots 4–11 only with pComponenteDiaria, and each pair only
			// when the Vector is long enough to hold it.
			while(keysIdUpDet.hasMoreElements()){
				strIdUpDet = (String) keysIdUpDet.nextElement();
				// Inicializo los valores de técnica
				valueEneIndIndispMensual = null;
				valueEnePosIndispMensual = null;
				valueEneIndIndispAnual = null;
				valueEnePosIndispAnual = null;
				valueEneIndIndispDiario = null;
				valueEnePosIndispDiario = null;
				valueEneIndIndispMensualDiario = null;
				valueEnePosIndispMensualDiario = null;
				valueEneIndIndispAnualDiario = null;
				valueEnePosIndispAnualDiario = null;
				valueEneIndIndispInteranualDiario = null;
				valueEnePosIndispInteranualDiario = null;
				// Recuperamos los valores de técnica
				if(pComponenteMensual != null){
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 1){
						valueEneIndIndispMensual = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(0));
						valueEnePosIndispMensual = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(1));
					}
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 3){
						valueEneIndIndispAnual = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(2));
						valueEnePosIndispAnual = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(3));
					}
				}
				if(pComponenteDiaria != null){
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 5){
						valueEneIndIndispDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(4));
						valueEnePosIndispDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(5));
					}
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 7){
						valueEneIndIndispMensualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(6));
						valueEnePosIndispMensualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(7));
					}
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 9){
						valueEneIndIndispAnualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(8));
						valueEnePosIndispAnualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(9));
					}
					if(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).size() > 11){
						valueEneIndIndispInteranualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(10));
						valueEnePosIndispInteranualDiario = (Double)(((Vector)pEneIndispIdUPDet.get(strIdUpDet)).get(11));
					}
				}
				
				// Agrego indicador mensual a envío a DIV
				if(valueEneIndIndispMensual != null && valueEnePosIndispMensual != null && valueEnePosIndispMensual.doubleValue() != 0){
					// Worked example: indisp 12 and possible 240 give 100 − 0.05 × 100 = 95. A
					// null slot or a possible energy of 0 produces no line.
					valueIdUpDetMensual = ((100 - (valueEneIndIndispMensual / valueEnePosIndispMensual) * 100));
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueIdUpDetMensual, periodMensual, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensual, idInforme, "%", "", "1", fechaValor);
				}	
				
				// Agrego indicador anual a envío a DIV
				if(valueEneIndIndispAnual != null && valueEnePosIndispAnual != null && valueEnePosIndispAnual.doubleValue() != 0){
					// The annual pair goes to the monthly component under IA, with the monthly
					// period.
					valueIdUpDetAnual = ((100 - (valueEneIndIndispAnual / valueEnePosIndispAnual) * 100));
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueIdUpDetAnual, periodMensual, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnual, idInforme, "%", "", "1", fechaValor);
				}	

				// Agrego indicador diario a envío a DIV
				if(valueEneIndIndispDiario != null && valueEnePosIndispDiario != null && valueEnePosIndispDiario.doubleValue() != 0){
					// The day pair goes to the daily component under ID. IDM, IDA and IDIA follow
					// for the month-to-date, year-to-date and interannual pairs.
					valueIdUpDetDiario = ((100 - (valueEneIndIndispDiario / valueEnePosIndispDiario) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetDiario, periodDiario, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorDiario, idInforme, "%", "", "1", fechaValor);
				}					

				// Agrego indicador mensual final a envío a DIV
				if(valueEneIndIndispMensualDiario != null && valueEnePosIndispMensualDiario != null && valueEnePosIndispMensualDiario.doubleValue() != 0){
					valueIdUpDetMensualDiario = ((100 - (valueEneIndIndispMensualDiario / valueEnePosIndispMensualDiario) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetMensualDiario, periodDiario, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensualDiario, idInforme, "%", "", "1", fechaValor);
				}					

				// Agrego indicador anual final a envío a DIV
				if(valueEneIndIndispAnualDiario != null && valueEnePosIndispAnualDiario != null && valueEnePosIndispAnualDiario.doubleValue() != 0){
					valueIdUpDetAnualDiario = ((100 - (valueEneIndIndispAnualDiario / valueEnePosIndispAnualDiario) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetAnualDiario, periodDiario, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnualDiario, idInforme, "%", "", "1", fechaValor);
				}					
				
				// Agrego indicador final interanual a envío a DIV
				if(valueEneIndIndispInteranualDiario != null && valueEnePosIndispInteranualDiario != null && valueEnePosIndispInteranualDiario.doubleValue() != 0){
					valueIdUpDetInteranualDiario = ((100 - (valueEneIndIndispInteranualDiario / valueEnePosIndispInteranualDiario) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetInteranualDiario, periodDiario, strIdUpDet, pIdEmpresa, "", "DDDISPTEC%", idIndicadorInteranualDiario, idInforme, "%", "", "1", fechaValor);
				}					
			}

			// Calculo de los indicadores de técnica para cada IdUp padre de detalle
			Enumeration keysIdUpDetFather = pEneIndispIdUPDetFather.keys();
			String strIdUpDetFather = null;
			// Valores únicos
			Double valueEneIndIndispMensualFather = null;
			Double valueEnePosIndispMensualFather = null;
			Double valueEneIndIndispAnualFather = null;
			Double valueEnePosIndispAnualFather = null;
			Double valueEneIndIndispDiarioFather = null;
			Double valueEnePosIndispDiarioFather = null;
			Double valueEneIndIndispMensualDiarioFather = null;
			Double valueEnePosIndispMensualDiarioFather = null;
			Double valueEneIndIndispAnualDiarioFather = null;
			Double valueEnePosIndispAnualDiarioFather = null;
			Double valueEneIndIndispInteranualDiarioFather = null;
			Double valueEnePosIndispInteranualDiarioFather = null;
			
			// Father UPs get the same six percentage lines as detail UPs, under the same
			// DDDISPTEC% concept and units.
			while(keysIdUpDetFather.hasMoreElements()){
				strIdUpDetFather = (String) keysIdUpDetFather.nextElement();
				// Inicializo los valores de técnica
				valueEneIndIndispMensualFather = null;
				valueEnePosIndispMensualFather = null;
				valueEneIndIndispAnualFather = null;
				valueEnePosIndispAnualFather = null;
				valueEneIndIndispDiarioFather = null;
				valueEnePosIndispDiarioFather = null;
				valueEneIndIndispMensualDiarioFather = null;
				valueEnePosIndispMensualDiarioFather = null;
				valueEneIndIndispAnualDiarioFather = null;
				valueEnePosIndispAnualDiarioFather = null;
				valueEneIndIndispInteranualDiarioFather = null;
				valueEnePosIndispInteranualDiarioFather = null;
				// Recuperamos los valores de técnica
				if(pComponenteMensual != null){
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 1){
						valueEneIndIndispMensualFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(0));
						valueEnePosIndispMensualFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(1));
					}
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 3){
						valueEneIndIndispAnualFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(2));
						valueEnePosIndispAnualFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(3));
					}
				}
				if(pComponenteDiaria != null){
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 5){
						valueEneIndIndispDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(4));
						valueEnePosIndispDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(5));
					}
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 7){
						valueEneIndIndispMensualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(6));
						valueEnePosIndispMensualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(7));
					}
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 9){
						valueEneIndIndispAnualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(8));
						valueEnePosIndispAnualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(9));
					}
					if(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).size() > 11){
						valueEneIndIndispInteranualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(10));
						valueEnePosIndispInteranualDiarioFather = (Double)(((Vector)pEneIndispIdUPDetFather.get(strIdUpDetFather)).get(11));
					}
				}
				
				// Agrego indicador mensual a envío a DIV
				if(valueEneIndIndispMensualFather != null && valueEnePosIndispMensualFather != null && valueEnePosIndispMensualFather.doubleValue() != 0){
					valueIdUpDetMensual = ((100 - (valueEneIndIndispMensualFather / valueEnePosIndispMensualFather) * 100));
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueIdUpDetMensual, periodMensual, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensual, idInforme, "%", "", "1", fechaValor);
				}	
				
				// Agrego indicador anual a envío a DIV
				if(valueEneIndIndispAnualFather != null && valueEnePosIndispAnualFather != null && valueEnePosIndispAnualFather.doubleValue() != 0){
					valueIdUpDetAnual = ((100 - (valueEneIndIndispAnualFather / valueEnePosIndispAnualFather) * 100));
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueIdUpDetAnual, periodMensual, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnual, idInforme, "%", "", "1", fechaValor);
				}	

				// Agrego indicador diario a envío a DIV
				if(valueEneIndIndispDiarioFather != null && valueEnePosIndispDiarioFather != null && valueEnePosIndispDiarioFather.doubleValue() != 0){
					valueIdUpDetDiario = ((100 - (valueEneIndIndispDiarioFather / valueEnePosIndispDiarioFather) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetDiario, periodDiario, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorDiario, idInforme, "%", "", "1", fechaValor);
				}					

				// Agrego indicador mensual final a envío a DIV
				if(valueEneIndIndispMensualDiarioFather != null && valueEnePosIndispMensualDiarioFather != null && valueEnePosIndispMensualDiarioFather.doubleValue() != 0){
					valueIdUpDetMensualDiario = ((100 - (valueEneIndIndispMensualDiarioFather / valueEnePosIndispMensualDiarioFather) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetMensualDiario, periodDiario, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensualDiario, idInforme, "%", "", "1", fechaValor);
				}					

				// Agrego indicador anual final a envío a DIV
				if(valueEneIndIndispAnualDiarioFather != null && valueEnePosIndispAnualDiarioFather != null && valueEnePosIndispAnualDiarioFather.doubleValue() != 0){
					valueIdUpDetAnualDiario = ((100 - (valueEneIndIndispAnualDiarioFather / valueEnePosIndispAnualDiarioFather) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetAnualDiario, periodDiario, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnualDiario, idInforme, "%", "", "1", fechaValor);
				}					
				
				// Agrego indicador final interanual a envío a DIV
				if(valueEneIndIndispInteranualDiarioFather != null && valueEnePosIndispInteranualDiarioFather != null && valueEnePosIndispInteranualDiarioFather.doubleValue() != 0){
					valueIdUpDetInteranualDiario = ((100 - (valueEneIndIndispInteranualDiarioFather / valueEnePosIndispInteranualDiarioFather) * 100));
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueIdUpDetInteranualDiario, periodDiario, strIdUpDetFather, pIdEmpresa, "", "DDDISPTEC%", idIndicadorInteranualDiario, idInforme, "%", "", "1", fechaValor);
				}					
			}
			// Vector auxiliar para acumular los totales de la empresa
			vValueEneIndispTotal = new Vector();
			// This two-slot Vector carries the running company sums into and out of
			// commonIndicatorsIdUp. A UP's pair is added only when a line is written for it, so
			// UPs with zero possible energy do not affect the totals.
			vValueEneIndispTotal.add(null);
			vValueEneIndispTotal.add(null);
			
			Enumeration keysIdUp = pEneIndispIdUP.keys();
			String strIdUp = null;
			// UP entries are visited in Hashtable key order, which is unspecified, so the line
			// order within a component can differ between runs.
			while(keysIdUp.hasMoreElements()){
				strIdUp = (String)keysIdUp.nextElement();
				// Inicializo los valores de técnica
				valueEneIndIndispMensual = null;
				valueEnePosIndispMensual = null;
				valueEneIndIndispAnual = null;
				valueEnePosIndispAnual = null;
				valueEneIndIndispDiario = null;
				valueEnePosIndispDiario = null;
				valueEneIndIndispMensualDiario = null;
				valueEnePosIndispMensualDiario = null;
				valueEneIndIndispAnualDiario = null;
				valueEnePosIndispAnualDiario = null;
				valueEneIndIndispInteranualDiario = null;
				valueEnePosIndispInteranualDiario = null;
				// Recuperamos los valores de técnica
				if(pComponenteMensual != null){
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 1){
						valueEneIndIndispMensual = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(0));
						valueEnePosIndispMensual = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(1));
					}
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 3){
						valueEneIndIndispAnual = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(2));
						valueEnePosIndispAnual = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(3));
					}
				}
				if(pComponenteDiaria != null){
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 5){
						valueEneIndIndispDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(4));
						valueEnePosIndispDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(5));
					}
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 7){
						valueEneIndIndispMensualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(6));
						valueEnePosIndispMensualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(7));
					}
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 9){
						valueEneIndIndispAnualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(8));
						valueEnePosIndispAnualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(9));
					}
					if(((Vector)pEneIndispIdUP.get(strIdUp)).size() > 11){
						valueEneIndIndispInteranualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(10));
						valueEnePosIndispInteranualDiario = (Double)(((Vector)pEneIndispIdUP.get(strIdUp)).get(11));
					}
				}
				
				// Calculo del indicador mensual para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalMensual);
				// Each indicator loads its own running pair into the Vector, lets
				// commonIndicatorsIdUp add the UP's pair, and reads the pair back, so the six
				// totals stay separate.
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalMensual);
				// commonIndicatorsIdUp comes first in the expression, so it runs for every UP.
				// sendDataDIV stays true once any line has been written.
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorMensual, valueEneIndIndispMensual, valueEnePosIndispMensual, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodMensual, strIdUp, fechaValor, idInforme, pComponenteMensual, pFactory) || sendDataDIV;
				valueEneIndIndispTotalMensual = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalMensual = (Double)vValueEneIndispTotal.get(1);
				
				// Calculo del indicador anual para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalAnual);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalAnual);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorAnual, valueEneIndIndispAnual, valueEnePosIndispAnual, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodMensual, strIdUp, fechaValor, idInforme, pComponenteMensual, pFactory) || sendDataDIV;
				valueEneIndIndispTotalAnual = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalAnual = (Double)vValueEneIndispTotal.get(1);
				
				// Calculo del indicador diario para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalDiario);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalDiario);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorDiario, valueEneIndIndispDiario, valueEnePosIndispDiario, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodDiario, strIdUp, fechaValor, idInforme, pComponenteDiaria, pFactory) || sendDataDIV;
				valueEneIndIndispTotalDiario = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalDiario = (Double)vValueEneIndispTotal.get(1);
				
				// Calculo del indicador mensual final para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalMensualDiario);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalMensualDiario);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorMensualDiario, valueEneIndIndispMensualDiario, valueEnePosIndispMensualDiario, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodDiario, strIdUp, fechaValor, idInforme, pComponenteDiaria, pFactory) || sendDataDIV;
				valueEneIndIndispTotalMensualDiario = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalMensualDiario = (Double)vValueEneIndispTotal.get(1);
				
				// Calculo del indicador anual final para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalAnualDiario);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalAnualDiario);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorAnualDiario, valueEneIndIndispAnualDiario, valueEnePosIndispAnualDiario, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodDiario, strIdUp, fechaValor, idInforme, pComponenteDiaria, pFactory) || sendDataDIV;
				valueEneIndIndispTotalAnualDiario = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalAnualDiario = (Double)vValueEneIndispTotal.get(1);

				// Calculo del indicador interanual final para el IdUp y acumulado del total
				vValueEneIndispTotal.set(0, valueEneIndIndispTotalInteranualDiario);
				vValueEneIndispTotal.set(1, valueEnePosIndispTotalInteranualDiario);
				sendDataDIV = commonIndicatorsIdUp(pRqHeader, idIndicadorInteranualDiario, valueEneIndIndispInteranualDiario, valueEnePosIndispInteranualDiario, vValueEneIndispTotal, pIdEmpresa, pIdConcepto, periodDiario, strIdUp, fechaValor, idInforme, pComponenteDiaria, pFactory) || sendDataDIV;
				valueEneIndIndispTotalInteranualDiario = (Double)vValueEneIndispTotal.get(0);
				valueEnePosIndispTotalInteranualDiario = (Double)vValueEneIndispTotal.get(1);
			}

			// Rellenar los valores totales (id_up = "empresa") del IM y despues del IA
			if(valueEneIndIndispTotalMensual != null && valueEnePosIndispTotalMensual != null && valueEnePosIndispTotalMensual.doubleValue() != 0){
				// Company percentages use the summed pairs, not an average of UP percentages: UPs
				// with 10/100 and 60/300 give 100 − 70/400 × 100 = 82.5, not 85. With
				// pImpTotalComponenteMensual, the monthly figure also becomes the monthly
				// component's total, in String.valueOf format.
				valueTotalMensual = ((100 - (valueEneIndIndispTotalMensual / valueEnePosIndispTotalMensual) * 100));
				if(pImpTotalComponenteMensual){
					valorTotal = String.valueOf(valueTotalMensual);
					pComponenteMensual.setImpTotalCont(valorTotal);
				} 
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueTotalMensual, periodMensual, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensual, idInforme, "%", "", "1", fechaValor);
				}
			}
			
			// The annual company figure only produces a line; it never sets a component total.
			if(valueEneIndIndispTotalAnual != null && valueEnePosIndispTotalAnual != null && valueEnePosIndispTotalAnual.doubleValue() != 0){
				valueTotalAnual = ((100 - (valueEneIndIndispTotalAnual / valueEnePosIndispTotalAnual) * 100));
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteMensual, pFactory, valueTotalAnual, periodMensual, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnual, idInforme, "%", "", "1", fechaValor);
				}
			}
			// Rellenar los valores totales (id_up = "empresa") e total del ID y despues de IDM, IDA y IDIA
			if(valueEneIndIndispTotalDiario != null && valueEnePosIndispTotalDiario != null && valueEnePosIndispTotalDiario.doubleValue() != 0){
				valueTotalDiario = ((100 - (valueEneIndIndispTotalDiario / valueEnePosIndispTotalDiario) * 100));
				// Without that flag, the daily figure becomes the daily component's total instead.
				if(!pImpTotalComponenteMensual){
					valorTotal = String.valueOf(valueTotalDiario);
					pComponenteDiaria.setImpTotalCont(valorTotal);
				} 
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueTotalDiario, periodDiario, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorDiario, idInforme, "%", "", "1", fechaValor);
				}
			}
			
			if(valueEneIndIndispTotalMensualDiario != null && valueEnePosIndispTotalMensualDiario != null && valueEnePosIndispTotalMensualDiario.doubleValue() != 0){
				valueTotalMensualDiario = ((100 - (valueEneIndIndispTotalMensualDiario / valueEnePosIndispTotalMensualDiario) * 100));
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueTotalMensualDiario, periodDiario, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorMensualDiario, idInforme, "%", "", "1", fechaValor);
				}
			}
			if(valueEneIndIndispTotalAnualDiario != null && valueEnePosIndispTotalAnualDiario != null && valueEnePosIndispTotalAnualDiario.doubleValue() != 0){
				valueTotalAnualDiario = ((100 - (valueEneIndIndispTotalAnualDiario / valueEnePosIndispTotalAnualDiario) * 100));
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueTotalAnualDiario, periodDiario, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorAnualDiario, idInforme, "%", "", "1", fechaValor);
				}
			}
			
			if(valueEneIndIndispTotalInteranualDiario != null && valueEnePosIndispTotalInteranualDiario != null && valueEnePosIndispTotalInteranualDiario.doubleValue() != 0){
				valueTotalInteranualDiario = ((100 - (valueEneIndIndispTotalInteranualDiario / valueEnePosIndispTotalInteranualDiario) * 100));
				// Agregar linea con el IdUP de la Empresa
				if(pIdUpEmpresa !=null){
					addLineComponent(pRqHeader, pComponenteDiaria, pFactory, valueTotalInteranualDiario, periodDiario, pIdUpEmpresa, pIdEmpresa, "", "DDDISPTEC%", idIndicadorInteranualDiario, idInforme, "%", "", "1", fechaValor);
				}
			}
		}		
		return(sendDataDIV);
	}


    /**
     * M\u00e9todo privado, que recibe como un par\u00e1metro el array de indicadores y calcula
     * el valor de dichos indicadores para la unidad de producci\u00f3n que recibe como
     * par\u00e1metro y retorna true si existe algun valor para dichos indicadores y false
     * en caso contrario.
     *
     * @param header
     * @param String [] idIndicador, Double doubleIndIndisp, Double doublePosIndisp,
     *                  Vector vInfoIndisd, String strIdEmpresa, String strIdConcepto,
     *                  String strPeriod, String strIdUp, Date dtFechaValor,
     *                  String strIdInforme, Instancia del Objeto y n Instancia del Objeto Factory
     * @param ComponenteContable
     * @param ObjectFactory
     * @return boolean
     * @throws JAXBException
     */
    private static boolean commonIndicatorsIdUp(CenRqHeaderData header, String[] idIndicador, Double doubleIndIndisp, Double doublePosIndisp, Vector vInfoIndisd, String strIdEmpresa, String strIdConcepto, String strPeriod,
                                                String strIdUp, Date dtFechaValor, String strIdInforme, ComponenteContable DESFtpContComponente, ObjectFactory DESFtpContFactory)
            throws javax.xml.bind.JAXBException {

        // Writes one line per indicator id for strIdUp with the percentage from the given pair,
        // and adds the pair to the totals in vInfoIndisd once per id. A null value or a zero
        // possible energy leaves both the component and the totals unchanged.
        Linea linea = null;
        boolean bSendData = false;

        // Si existe informaci\u00f3n para el period y ufg en cuesti\u00f3n, entonces generamos elementos linea y los a\u00f1adimos a la collection el componente sapWeb
        if (doubleIndIndisp != null && doublePosIndisp != null && doublePosIndisp.doubleValue() != 0.0) {
            // Calculamos el valor de los indisponibilidades (y los formateamos para que sean acordes a la decimalFormat correspondiente)
            double value = 100 - (doubleIndIndisp.doubleValue() / doublePosIndisp.doubleValue()) * 100;
            String strValor = "";
            // Se formatea el valor del indicador.
            strValor = getFormatValue(value, header);
            // Sustituimos el car\u00e1cter de punto por el car\u00e1cter de coma.
            strValor = strValor.replace('.', ',');
            bSendData = true;

            // A\u00f1adimos el elemento linea al componente sapWeb para cada uno de los id de indicador de indisponibilidades
            Double doubleIndIndispTotal = (Double) vInfoIndisd.get(0);
            Double doublePosIndispTotal = (Double) vInfoIndisd.get(1);
            // setDispTec always passes a single indicator id, so the pair is added to the totals
            // exactly once per call.
            for (int iIdIndicador = 0; iIdIndicador < idIndicador.length; iIdIndicador++) {
                // Hacemos la suma total del valor de los indisponibilidades para posterios c\u00e1lculos
                doubleIndIndispTotal = new Double(doubleIndIndispTotal.doubleValue() + doubleIndIndisp.doubleValue());
                doublePosIndispTotal = new Double(doublePosIndispTotal.doubleValue() + doublePosIndisp.doubleValue());

                linea = DESFtpContFactory.createLinea();
                linea.setIdPeriodo(strPeriod);
                linea.setIdUP(strIdUp);
                linea.setIdEmpresa(strIdEmpresa);
                linea.setIdMoneda("");
                linea.setIdConcepto(strIdConcepto);
                linea.setIdIndicador(idIndicador[iIdIndicador]);
                linea.setIdInforme(strIdInforme);
                linea.setIdUnidad("%");
                linea.setIdMagnitud("");
                linea.setValor(strValor);
                linea.setAgnoEstructura("1");
                linea.setFechaValor(dtFechaValor);

                DESFtpContComponente.getLinea().add(linea);
            }

            // The updated sums are written back into the caller's Vector, which is how setDispTec
            // receives them.
            vInfoIndisd.set(0, doubleIndIndispTotal);
            vInfoIndisd.set(1, doublePosIndispTotal);
        }

        return bSendData;
    } /* fin de commonIndicatorsIdUp */

    /**
     * Metodo que retorna el valor de la indisponibilidad para una UFG para un periodo que recibe
     * como parametro.
     *
     * @param header                   Datos de cabecera
     * @param strIdSecInv              Identificador de la inversion de la UFG
     * @param strFirstDayPeriodo       Primer dia del periodo en cuestion.
     * @param strLastDayPeriodo        Ultimo dia del periodo en cuestion.
     * @param modoAgrupacion           Modo por el cual se calculara el indicador (Lecturas o Estructura).
     * @param strIdSecuencialElementos Identificador del nodo de la UFG
     * @param htCarac                  Elemento hast table que recibimos como parametro y contiene los siguientes datos:
     *                                 NOM_FUNCIONAL, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO,
     *                                 VALOR_CARACTERISTICA, FECHA_PUESTA_EN_MARCHA
     * @return Vector con la energia indisponible y la energia posible
     * @throws CenBusinessRuleException
     */
    public static Vector getEneIndisp(CenRqHeaderData header, String strIdSecInv, String strFirstDayPeriodo, String strLastDayPeriodo,
                                      long modoAgrupacion, String strIdSecuencialElementos, Hashtable htCarac) throws CenBusinessRuleException {
        // Overload that lets the element's indicator row decide which energy kind is calculated.
        return getEneIndisp(header, strIdSecInv, strFirstDayPeriodo, strLastDayPeriodo, modoAgrupacion, strIdSecuencialElementos,
                htCarac, null);
    } /* fin de getEneIndisp */

    /**
     * Metodo que retorna el valor de la indisponibilidad para una UFG para un periodo que recibe
     * como parametro.
     *
     * @param header                   Datos de cabecera
     * @param strIdSecInv              Identificador de la inversion de la UFG
     * @param strFirstDayPeriodo       Primer dia del periodo en cuestion.
     * @param strLastDayPeriodo        Ultimo dia del periodo en cuestion.
     * @param modoAgrupacion           Modo por el cual se calculara el indicador (Lecturas o Estructura).
     * @param strIdSecuencialElementos Identificador del nodo de la UFG
     * @param htCarac                  Elemento hast table que recibimos como parametro y contiene los siguientes datos:
     *                                 NOM_FUNCIONAL, COD_FUNCIONAL, COD_FUNCIONAL_PADRE, COD_TIPO_ELEMENTO,
     *                                 VALOR_CARACTERISTICA, FECHA_PUESTA_EN_MARCHA
     * @param CodIndEnergias           Indicador de las energias a calcular
     * @return Vector con la energia indisponible y la energia posible
     * @throws CenBusinessRuleException
     */
    public static Vector getEneIndisp(CenRqHeaderData header, String strIdSecInv, String strFirstDayPeriodo, String strLastDayPeriodo,
                                      long modoAgrupacion, String strIdSecuencialElementos, Hashtable htCarac, String CodIndEnergias) throws CenBusinessRuleException {
        Vector vEnergias = null;

        try {

            // Without characteristics the method returns null, which callers treat as no energy
            // for the element.
            if (htCarac != null) {
                boolean calcularDEGE = false;
                boolean calcularINGE = false;
                boolean calcularINDISP = false;
                String cod_ind_energia_indisp = null;
                String cod_ind_energia_posib = null;

                boolean bAnalize = true;

                if (CodIndEnergias == null) {

                    // Comprobamos la energias_proceso
                    CodIndEnergias = "1";
                    // The default kind is 1. A CENOPE_INT_DD_OPE row with this VALOR, a non-null
                    // VALOR_PADRE and an indicator not containing EOH (case-insensitive) can
                    // override it with its COD_IND_ENERGIAS; only the first such row counts.
                    vEnergias = CenopeIntDdOpe.search(header.getConn(), "VALOR = " + strIdSecInv
                            + " AND VALOR_PADRE IS NOT NULL AND UPPER(INDICADOR) NOT LIKE '%EOH%'"
                            , null);
                    if (vEnergias.size() > 0) {
                        CenopeIntDdOpe cenOpeIntDdOpe = (CenopeIntDdOpe) vEnergias.get(0);
                        if (!cenOpeIntDdOpe.isNullCodIndEnergias()) {
                            CodIndEnergias = cenOpeIntDdOpe.getCodIndEnergias();
                        }
                    }
                } /* fin de if */

                // Kind -1 skips the calculation and yields a pair of zeros. Kinds 1, 2 and 3 each
                // switch on one calculation flag and name the two result attributes to read.
                if (CodIndEnergias.equals("-1")) {
                    bAnalize = false;
                } else if (CodIndEnergias.equals("1")) {
                    calcularINDISP = true;
                    cod_ind_energia_indisp = "energia_indisponible_indisponibilidad";
                    cod_ind_energia_posib = "energia_posible_indisponibilidad";
                } else if (CodIndEnergias.equals("2")) {
                    calcularINGE = true;
                    cod_ind_energia_indisp = "energia_indisponible_incidencia";
                    cod_ind_energia_posib = "energia_posible_incidencia";
                } else if (CodIndEnergias.equals("3")) {
                    calcularDEGE = true;
                    cod_ind_energia_indisp = "energia_indisponible_descargo";
                    cod_ind_energia_posib = "energia_posible_descargo";
                }


                // Si hay que analizar las energias calculamos las indisponibilidades
                Double dValueEneIndIndisp = null;
                Double dValueEnePosIndisp = null;
                if (bAnalize) {
                    // Obtenemos la hastable de los agrupamientos que necesita el indicador:
                    Hashtable htAgrupacion = new Hashtable();
                    // A single grouping for this node is built from the characteristics, with the
                    // group mode on and both node-selection flags off.
                    htAgrupacion.put("CodNodo", strIdSecuencialElementos);
                    htAgrupacion.put("NomFuncional", htCarac.get("NOM_FUNCIONAL"));
                    htAgrupacion.put("TipoNodo", htCarac.get("COD_TIPO_ELEMENTO"));
                    htAgrupacion.put("CodFuncional", htCarac.get("COD_FUNCIONAL"));
                    htAgrupacion.put("CodFuncionalPadre", htCarac.get("COD_FUNCIONAL_PADRE"));
                    htAgrupacion.put("ValorCaracteristica", htCarac.get("VALOR_CARACTERISTICA"));
                    htAgrupacion.put("FechaPuestaEnMarcha", htCarac.get("FECHA_PUESTA_EN_MARCHA"));
                    htAgrupacion.put("UfgGrupo", "");
                    htAgrupacion.put("IndTodasNodo", "0");
                    htAgrupacion.put("IndSelecNodo", "0");
                    htAgrupacion.put("IndGrupo", "1");
                    Vector vAgrupacion = new Vector();
                    vAgrupacion.add(htAgrupacion);

                    // Obtenemos el indicador para el periodo y ufg en cuesti\u00f3n.
                    CenOpeIndices indices = new CenOpeIndices();
                    // The index is computed over the date range and grouping mode given; the other
                    // numeric arguments are 0.
                    CenOpeIndicesData indicesData = new CenOpeIndicesData(strFirstDayPeriodo, strLastDayPeriodo, 0L, modoAgrupacion, 0L, 0L, vAgrupacion);
                    // The calculation runs on a CenOpeRqHeaderData built from the header's
                    // connection, user, profile, language and country, using the header's bundle.
                    CenOpeIndicesResultDOMImpl indicesResultDOMImpl = indices.calculateIndex(
                            new CenOpeRqHeaderData(header.getConn(), header.getUser(), header.getProfile(), header.getLanguage(),
                                    header.getCountry()),
                            indicesData,
                            calcularDEGE, calcularINGE, calcularINDISP, false, header.getErrBundle());

                    // Recuperamos el resultado de la anterior operatoria y lo convertimos a un objeto de tipo Element que contenga dicha información.
                    Element elementDocument = indicesResultDOMImpl.getDocument().getDocumentElement();

                    // Cogemos la información de las indisponibilidades:
                    NamedNodeMap attributesNode = elementDocument.getFirstChild().getFirstChild().getAttributes();
                    // Both energies are read as attributes of the first grandchild of the result
                    // document and parsed as Double. The result Vector holds the indisponible
                    // energy at 0 and the possible energy at 1.
                    dValueEneIndIndisp = new Double(attributesNode.getNamedItem(cod_ind_energia_indisp).getNodeValue());
                    dValueEnePosIndisp = new Double(attributesNode.getNamedItem(cod_ind_energia_posib).getNodeValue());
                } else {
                    dValueEneIndIndisp = new Double(0);
                    dValueEnePosIndisp = new Double(0);
                }


                // Metemos la información en el vector de resultados.
                vEnergias = new Vector();
                vEnergias.add(dValueEneIndIndisp);
                vEnergias.add(dValueEnePosIndisp);
            }

            return (vEnergias);
        } catch (isf.servlets.InvalidRequest e) {
            // Each checked exception from the calculation maps to its own bundle key, all with
            // code -100.
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (isf.servlets.InvalidResult e) {
            String KEY = "InvalidXMLFormat";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (SQLException e) {
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (GcgcCorruptedRegisterException e) {
            String KEY = "RegisterWasModified";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (GcqsQuerySystemException e) {
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (MissingMandatoryFieldException e) {
            String KEY = "MissingMandatoryFieldInRequestXML";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (InvalidValueFormatException e) {
            String KEY = "InvalidRequestXMLFormat";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        } catch (BusinessRuleException e) {
            String KEY = "ErrorWhileExecutingMethod";
            String MESSAGE = String_helper.format(header.getErrBundle().getString(KEY), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);
        }
    } /* fin de getEneIndisp */

    /**
     * M\u00e9todo que retorma las caracter\u00edsticas de uf nodo
     *
     * @param header CenRqHeaderData
     * @param idNodo Identificador del nodo en el arbol.
     * @return Hashtable
     * @throws CenBusinessRuleException
     */
    public static Hashtable getCaracNodo(CenRqHeaderData header, long idNodo) throws CenBusinessRuleException, GcqsQuerySystemException, SQLException {
        Hashtable htResult = null;

        GcqsQuerySystem gcqsQuerySystem = null;
        ResultSet rs = null;
        String op = "CENOPE_MET_INGE_GET_NODOS_CARACT";

        // The query gets one argument row: the values of CenOpeShared.getOpeCodUog,
        // getCodClaveParamPorCenUFG, getFechaPuestaMarcha and getIndiceGenArbolVirtual, then the
        // node id, all as text.
        Vector vInputData = new Vector();
        Vector vInputSharedData = new Vector();
        vInputSharedData.add(CenOpeShared.getOpeCodUog() + "");
        vInputSharedData.add(CenOpeShared.getCodClaveParamPorCenUFG() + "");
        vInputSharedData.add(CenOpeShared.getFechaPuestaMarcha() + "");
        vInputSharedData.add(CenOpeShared.getIndiceGenArbolVirtual() + "");
        vInputSharedData.add(idNodo + "");
        vInputData.addElement(vInputSharedData);

        try {
            // Create object
            gcqsQuerySystem = new GcqsQuerySystem(
                    op,
                    vInputData,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());

            // Set the database connection
            gcqsQuerySystem.setConnection(header.getConn());

            // Execute the query
            gcqsQuerySystem.execute();

            // The first result entry holds the ResultSet at index 1, the same layout
            // getUpdatedData reads.
            Vector vResultQS = gcqsQuerySystem.getResults();
            rs = (ResultSet) ((Vector) vResultQS.elementAt(0)).elementAt(1);
            // Only the first row is read; with no row the method returns null. Null
            // VALOR_CARACTERISTICA and FECHA_PUESTA_EN_MARCHA are stored as empty strings, because
            // a Hashtable cannot hold null values.
            if (rs.next()) {
                htResult = new Hashtable();
                htResult.put("COD_FUNCIONAL", rs.getString("COD_FUNCIONAL"));
                htResult.put("NOM_FUNCIONAL", rs.getString("NOM_FUNCIONAL"));
                htResult.put("COD_FUNCIONAL_PADRE", rs.getString("COD_FUNCIONAL_PADRE"));
                htResult.put("COD_TIPO_ELEMENTO", rs.getString("COD_TIPO_ELEMENTO"));
                if (rs.getString("VALOR_CARACTERISTICA") == null) {
                    htResult.put("VALOR_CARACTERISTICA", "");
                } else {
                    htResult.put("VALOR_CARACTERISTICA", rs.getString("VALOR_CARACTERISTICA"));
                }
                if (rs.getString("FECHA_PUESTA_EN_MARCHA") == null) {
                    htResult.put("FECHA_PUESTA_EN_MARCHA", "");
                } else {
                    htResult.put("FECHA_PUESTA_EN_MARCHA", rs.getString("FECHA_PUESTA_EN_MARCHA"));
                }
            }
        } finally {
            // Resources are closed in finally. A failure to close the query system's statements
            // propagates as SQLException.
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }
            }
            if (gcqsQuerySystem != null) {
                gcqsQuerySystem.closeStatements();
            }
        }
        return (htResult);
    }

    /**
     * Metodo que devuelve una lista con los UP de detalle con el flag INT_DD_OPE.FLG_ENVIAR_DET igual a true
     *
     * @param  header  Datos de cabecera
     * @param  lstCenopeIntDdOpe Collection con los objetos de la tabla intermedia CENOPE_INT_DD_OPE
     * @return List de UP de detalle
     */
    public static List getIdUpDetail(CenRqHeaderData header, List lstCenopeIntDdOpe) {
        // Variables auxiliares
        CenopeIntDdOpe pIntDdOpe = null;
        String strIdUpDet = null;
        boolean bFlgEnviarDet = false;
        // Lista de UP's de detalle a devolver
        List lstResult = new ArrayList();

        // Recorremos la lista de CENOPE_INT_DD_OPE
        for (int iLstCenopeIntDdOpe = 0; iLstCenopeIntDdOpe < lstCenopeIntDdOpe.size(); iLstCenopeIntDdOpe++) {
            // Obtenemos el objeto en cuestion
            pIntDdOpe = (CenopeIntDdOpe) lstCenopeIntDdOpe.get(iLstCenopeIntDdOpe);
            // Obtenemos el identificador de la UP en cuestion
            strIdUpDet = pIntDdOpe.getIdUpDet();
            // A null FLG_ENVIAR_DET counts as false. Blank ids, after trimming, are skipped, and
            // each UP is kept once in first-seen order.
            bFlgEnviarDet = (pIntDdOpe.isNullFlgEnviarDet() ? false : pIntDdOpe.getFlgEnviarDet());

            // Si tiene una valor diferente de vacio y el campo FLG_ENVIAR_DET vale true
            if (strIdUpDet != null && !strIdUpDet.trim().equals("") && bFlgEnviarDet) {
                // Si el codigo de la UP no existe en la lista, metemos el codigo de esta.
                if (!lstResult.contains(strIdUpDet)) {
                    lstResult.add(strIdUpDet);
                }
            }
        }

        return (lstResult);
    } /* fin de getIdUpDetail */

    /**
     * Metodo que devuelve una lista con los UP agrupadores con el flag INT_DD_OPE.FLG_ENVIAR_DET_PADRE igual a true, siempre
     * y cuando no aparezcan en la lista de UP de detalle.
     *
     * @param  header  Datos de cabecera
     * @param  lstCenopeIntDdOpe Collection con los objetos de la tabla intermedia CENOPE_INT_DD_OPE
     * @param  lstIdUpDetail Lista de identificadores de UP de detalle
     * @return List de UP agrupadoras
     */
    public static List getIdUpDetailFather(CenRqHeaderData header, List lstCenopeIntDdOpe, List lstIdUpDetail) {

        // Variables auxiliares
        CenopeIntDdOpe pIntDdOpe = null;
        String strIdUpDetFather = null;
        boolean bFlgEnviarDetFather = false;
        // Lista de UP's padre a devolver
        List lstResult = new ArrayList();

        // Recorremos la lista de CENOPE_INT_DD_OPE
        for (int iLstCenopeIntDdOpe = 0; iLstCenopeIntDdOpe < lstCenopeIntDdOpe.size(); iLstCenopeIntDdOpe++) {
            // Obtenemos el objeto en cuestion
            pIntDdOpe = (CenopeIntDdOpe) lstCenopeIntDdOpe.get(iLstCenopeIntDdOpe);
            // Obtenemos el identificador de la UP en cuestion
            strIdUpDetFather = pIntDdOpe.getIdUpDetPadre();
            // Same rules for the father flag, plus exclusion of any UP already in lstIdUpDetail; a
            // null detail list excludes nothing.
            bFlgEnviarDetFather = (pIntDdOpe.isNullFlgEnviarDetPadre() ? false : pIntDdOpe.getFlgEnviarDetPadre());

            // Si tiene una valor diferente de vacio y el campo FLG_ENVIAR_DET_ FATHER vale true
            if (strIdUpDetFather != null && !strIdUpDetFather.trim().equals("") && bFlgEnviarDetFather) {
                // Si el codigo de la UP no existe en la lista, metemos el codigo de esta.
                if (!lstResult.contains(strIdUpDetFather)) {
                    // Si no tiene lista de detalle o tiene lista de detalle y no encontramos la UP dentro de esta lista
                    // la a\u00f1adimos
                    if (lstIdUpDetail == null ||
                            (lstIdUpDetail != null && !lstIdUpDetail.contains(strIdUpDetFather))) {
                        lstResult.add(strIdUpDetFather);
                    }
                }
            }
        }

        return (lstResult);
    }

    /**
     * M\u00e9todo pblico, que se encarga de generar las lineas correspondientes y de
     * a\u00f1adirselas al componente contable.
     *
     * @param header               Datos de cabecera
     * @param DESFtpContComponente Componente contable
     * @param DESFtpContFactory    Objeto Factory para sap web
     * @param dValue               Valor del indicador
     * @param idPeriodo            Identificador del periodo correspondiente.
     * @param idUP                 Identificador de la unidad producci\u00f3n
     * @param idEmpresa            Identificador de la empresa
     * @param idMoneda             Identificador de la moneda
     * @param idConcepto           Identificador del concepto
     * @param idIndicador          Identificadores del indicador
     * @param idInforme            Identificador del informe
     * @param idUnidad             Identificador de la unidad
     * @param idMagnitud           Identificador de la magnitud
     * @param anyoEstructura       A\u00f1o de la estructura
     * @param fechaValor           Fecha del valor
     * @throws JAXBException
     */
    public static void addLineComponent(CenRqHeaderData header, ComponenteContable DESFtpContComponente, ObjectFactory DESFtpContFactory,
                                        double dValue, String idPeriodo, String idUP, String idEmpresa, String idMoneda,
                                        String idConcepto, String[] idIndicador, String idInforme, String idUnidad,
                                        String idMagnitud, String anyoEstructura, java.sql.Date fechaValor)
            throws javax.xml.bind.JAXBException {

        // Formats dValue once and adds one Linea per id in idIndicador; the lines differ only in
        // the indicator. For example, {IM, IA} yields two lines with the same value text.
        Linea linea = null;
        String strValor = "";
        // Se formatea el valor del indicador.
        strValor = getFormatValue(dValue, header);
        // Sustituimos el car\u00e1cter de punto por el car\u00e1cter de coma.
        strValor = strValor.replace('.', ',');

        // An empty idIndicador array adds no line.
        for (int iIdIndicador = 0; iIdIndicador < idIndicador.length; iIdIndicador++) {
            linea = DESFtpContFactory.createLinea();
            linea.setIdPeriodo(idPeriodo);
            linea.setIdUP(idUP);
            linea.setIdEmpresa(idEmpresa);
            linea.setIdMoneda(idMoneda);
            linea.setIdConcepto(idConcepto);
            linea.setIdIndicador(idIndicador[iIdIndicador]);
            linea.setIdInforme(idInforme);
            linea.setIdUnidad(idUnidad);
            linea.setIdMagnitud(idMagnitud);
            linea.setValor(strValor);
            linea.setAgnoEstructura(anyoEstructura);
            linea.setFechaValor(fechaValor);

            DESFtpContComponente.getLinea().add(linea);
        }
    }  /*  Fin del m\u00e9todo addLineComponent   */



    /** las traducciones/mensajes en propiedades Operacion*/
    private static final String _SZ_OPE_PROPERTIES_BUNDLE = "ocen.operacion.bundle.properties";

    /** las traducciones/mensajes en propiedades BDI */
    private static final String _SZ_BDI_PROPERTIES_BUNDLE = "ocen.bdi.bundle.properties";

    /** para los ficheros de propiedades, de donde cuelgan las traducciones/mensajes */
    private static final String _SZ_BUNDLE_PACKAGE = "com.cydenex.ocen.util.bundle";

    private static final char _CHAR_POINT = '.';

    /**
     * These key names equal the literals that getErrorBundleOPE, getErrorBundleBDI and fillHeader
     * pass to getProperty. Those methods use the literals, so editing a constant here does not
     * change them.
     */
    private static final String _CTE_BUNDLE_NAME = "baseNameBundle";
    private static final String _CTE_LANGUAGE_CODE = "language_code";
    private static final String _CTE_COUNTRY_CODE = "country_code";
    private static final String _CTE_USER_ID = "user_id";
    private static final String _CTE_PROFILE = "profile_id";

    /**
     * Same file name that the bundle and header methods spell out inline for language, country,
     * user and profile.
     */
    private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG.properties";

    /** tamaño inicial del vector resultado */
    private static final int _TAM_INICIAL = 5;


/**
 * Adds monthly IM lines for the readings of strIndicador's measures on tsFechaPeriodo: detail and
 * father UPs, strIdUp and strIdUpEmpresa, all in unit idUnidad. The component total is always set,
 * to 0,000 when nothing was read. Returns true only when lines were added.
 */
public static boolean setMesurementsToComponent(
                                             CenRqHeaderData headerOPE,
                                             CenRqHeaderData headerBDI,
                                             String strIdEmpresa,
                                             String strIndicador,
                                             String strIdUpEmpresa,
                                             String strIdUp,
                                             String strIdConcepto,
                                             String idUnidad,
                                             Timestamp tsFechaPeriodo,
                                             Timestamp tsFechaActual,
                                             ComponenteContable DESFtpContComponente,
                                             ObjectFactory DESFtpContFactory                                             
                                             ) throws CenBusinessRuleException, BusinessRuleException, ParseException, JAXBException
{

    String strPeriod = null;
        String strFechaValor = null;
        String strValor = null;
    String strValorTotal = null;
    double dValue = 0;
    double dValueTotal = 0;
    boolean booValueNotNull = false;
    
    CenBdiMeasureReadingsRequestData data = null;
    List lstMeasures = new ArrayList(_TAM_INICIAL);
    List lMeasurements = null;
    CenBdiMeasureReadingsValuesData values = null;
    
    CenopeIntDdOpe pData = null;
    
    Date dtFechaValor = null;

    //set unidad 
    DESFtpContComponente.setUnidadDiv(idUnidad);
        
    // codigo de medida -> UP de detalle / UP de detalle padre
    Hashtable htCodMedidaIdUpDet = new Hashtable();
    Hashtable htCodMedidaIdUpDetFather = new Hashtable();
    String strIdUpDet = null;
    String strIdUpDetFather = null;
    Linea linea = null;
    boolean bSendData = false;
    Hashtable hIdUpDetValue = new Hashtable();
    Hashtable hIdUpDetFatherValue = new Hashtable();
    double dValueIdUpDet = 0;
    double dValueIdUpDetFather = 0;
    // Hours and percentages carry an empty magnitude; any other unit uses M.
    String idMagnitud = "M";
    if (idUnidad.equals("hora") || idUnidad.equals("%"))
        idMagnitud = "";
    try
    {
        // tsFechaFin closes the reading window with offsets (0,0,1,0,0,-1) from tsFechaPeriodo,
        // but only readings dated exactly at tsFechaPeriodo are summed below.
        Timestamp tsFechaFin = com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper.moveDate(tsFechaPeriodo, 0, 0, 1, 0, 0, -1);
        List list = getIndicadorValues(strIndicador, headerOPE);
        int SIZE = list.size();

        String strIdSecElem = null;
        String strIdSecInv = null;
        Vector vUbicacion = null;
        Vector vMedidas = null;
        
        List lstIdUp = new ArrayList();
        List lstIdUpFather = new ArrayList();
        
        Vector vIntDDOpe = null;
        
        for (int i = 0; i < SIZE; i++)
        {
            pData = (CenopeIntDdOpe) list.get(i);

            // Rows with a null or non-positive VALOR are skipped entirely: no mapping and no
            // reading request.
            if (!pData.isNullValor() && pData.getValor() > 0)
            {
                long lCodMedida = pData.getValor();
                // Measure to location to element to inventory sequence, as in setUpdatedEOH. A
                // missing link leaves the measure without a UP mapping, but its readings still
                // count toward the strIdUp total.
                vMedidas = CenbdmMedidas.search(headerOPE.getConn(),"COD_MEDIDA = " + lCodMedida, null);
            
                if(vMedidas != null && vMedidas.size() > 0){
                    vUbicacion = CenbdmUbicacion.search(headerOPE.getConn(), "ID_UBICACION = " + ((CenbdmMedidas)vMedidas.get(0)).getIdUbicacion(), null);
                
                    if(vUbicacion != null && vUbicacion.size() > 0) {
                        strIdSecElem = ((CenbdmUbicacion)vUbicacion.get(0)).getCodUbicacion();
                        strIdSecInv = String.valueOf(CenbdeElementos.read(headerOPE.getConn(),new Long(strIdSecElem).longValue()).getIdSecuencialInventario());
                    }
                    else {
                        strIdSecInv = null;
                    }
                }
                else {
                    strIdSecInv = null;
                }
                
                strIdUpDet = null;
                strIdUpDetFather = null;
                
                if(strIdSecInv != null){
                    
                    // The first CENOPE_INT_DD_OPE row for the inventory sequence, ordered by
                    // INDICADOR, gives the detail and father UPs and the flags that list them.
                    vIntDDOpe = CenopeIntDdOpe.search(headerOPE.getConn(), "VALOR = " + "'"+ strIdSecInv + "'", "INDICADOR");

                    if(vIntDDOpe != null && vIntDDOpe.size() > 0) {
                        strIdUpDet = ((CenopeIntDdOpe)vIntDDOpe.get(0)).getIdUpDet();
                        strIdUpDetFather = ((CenopeIntDdOpe)vIntDDOpe.get(0)).getIdUpDetPadre();
                      if(((CenopeIntDdOpe)vIntDDOpe.get(0)).getFlgEnviarDet() && strIdUpDet != null && !strIdUpDet.equals("") && !lstIdUp.contains(strIdUpDet))
                          lstIdUp.add(strIdUpDet);
                      if(((CenopeIntDdOpe)vIntDDOpe.get(0)).getFlgEnviarDetPadre() && strIdUpDetFather != null && !strIdUpDetFather.equals("") && !lstIdUpFather.contains(strIdUpDetFather))
                          lstIdUpFather.add(strIdUpDetFather);
                    }                    
                }                
                // Measure codes are mapped to UP ids whenever an id exists, but readings reach a
                // UP sum only when the flags also listed that UP.
                if(strIdUpDet != null && !strIdUpDet.equals(""))
                    htCodMedidaIdUpDet.put(new Long(lCodMedida), strIdUpDet);
                
                if(strIdUpDetFather != null && !strIdUpDetFather.equals(""))
                    htCodMedidaIdUpDetFather.put(new Long(lCodMedida), strIdUpDetFather);                
                
                // getMeasureData throws BusinessRuleException for an unknown measure, which aborts
                // the method before any line is written.
                data = getMeasureData(lCodMedida, tsFechaPeriodo, tsFechaFin, headerOPE);
                lstMeasures.add(data);
            }
        }

        int MEASURES_SIZE = lstMeasures.size();

        if (MEASURES_SIZE > 0)
        {
            // All requested measures are read in one batch through the BDI header.
            lMeasurements = CenBdiMeasureReadingsHelper.getMeasurementReadings(headerBDI, (ArrayList) lstMeasures);
            int MEASUREMENTS_SIZE = lMeasurements.size();
            for (int j = 0; j < MEASUREMENTS_SIZE; j++)
            {
                values = (CenBdiMeasureReadingsValuesData) lMeasurements.get(j);

                // For example, readings 2.5 and 1.5 for measures of listed detail UP A, plus 4 for
                // an unmapped measure, give dValue 8 and A = 4.
                if (!values.getValueIsNull() && values.getMeasureDate().equals(tsFechaPeriodo))
                {
                    booValueNotNull = true;
                    dValue += values.getValue();
                    
                    // acumula el valor por UP de detalle
                    strIdUpDet = (String)htCodMedidaIdUpDet.get(new Long(values.getMeasureCode()));
                    if(strIdUpDet != null && !strIdUpDet.equals("") && lstIdUp.contains(strIdUpDet)){
                        
                        dValueIdUpDet = 0;
                        
                        if(hIdUpDetValue.containsKey(strIdUpDet)){
                            dValueIdUpDet = ((Double)hIdUpDetValue.get(strIdUpDet)).doubleValue();
                            hIdUpDetValue.remove(strIdUpDet);
                        }
                        hIdUpDetValue.put(strIdUpDet, new Double(dValueIdUpDet + values.getValue()));
                    }

                    strIdUpDetFather = (String)htCodMedidaIdUpDetFather.get(new Long(values.getMeasureCode()));
                    if(strIdUpDetFather != null && !strIdUpDetFather.equals("") && lstIdUpFather.contains(strIdUpDetFather)){
                        
                        dValueIdUpDetFather = 0;
                        if(hIdUpDetFatherValue.containsKey(strIdUpDetFather)){
                            dValueIdUpDetFather = ((Double)hIdUpDetFatherValue.get(strIdUpDetFather)).doubleValue();
                            hIdUpDetFatherValue.remove(strIdUpDetFather);
                        }
                        hIdUpDetFatherValue.put(strIdUpDetFather, new Double(dValueIdUpDetFather + values.getValue()));
                    }                    
                }
            }
        }
    }
    catch (SQLException e)
        {
            // SQL failures take their message from the BDI header's bundle.
            String KEY = "ErrorWhileOperatingDatabase";
            String MESSAGE = String_helper.format(headerBDI.getErrBundle().getString("ErrorWhileOperatingDatabase"), e.getMessage());
            throw new CenBusinessRuleException(-100, KEY, MESSAGE);

        }

        String[] idIndicador = {"IM"};

        if(booValueNotNull)
        {
                // Period in yyyyMM form from tsFechaPeriodo, and value date tsFechaActual cut to
                // midnight.
                SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
                strPeriod = fmtTimestampFormat.format(tsFechaPeriodo);
                
                fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
                strFechaValor = fmtTimestampFormat.format(tsFechaActual);
                dtFechaValor = new Date(fmtTimestampFormat.parse(strFechaValor).getTime());

            Enumeration keysIdUpDet = hIdUpDetValue.keys();
            while (keysIdUpDet.hasMoreElements()) {
              strIdUpDet = (String)keysIdUpDet.nextElement();
              dValueIdUpDet = ((Double)hIdUpDetValue.get(strIdUpDet)).doubleValue();

                // Detail and father UPs each get one IM line with their own sum.
                addLineComponent(headerOPE, DESFtpContComponente, DESFtpContFactory, dValueIdUpDet, strPeriod, strIdUpDet, strIdEmpresa, "", strIdConcepto, idIndicador, "OPE", idUnidad, idMagnitud, "1", dtFechaValor);                                        
            }

            Enumeration keysIdUpDetFather = hIdUpDetFatherValue.keys();
            while (keysIdUpDetFather.hasMoreElements()) {
              strIdUpDetFather = (String)keysIdUpDetFather.nextElement();
              dValueIdUpDetFather = ((Double)hIdUpDetFatherValue.get(strIdUpDetFather)).doubleValue();

             addLineComponent(headerOPE, DESFtpContComponente, DESFtpContFactory, dValueIdUpDetFather, strPeriod, strIdUpDetFather, strIdEmpresa, "", strIdConcepto, idIndicador, "OPE", idUnidad, idMagnitud, "1", dtFechaValor);                                        
             }            

            // UP
            strValor = getFormatValue(dValue, headerOPE);
            strValor = strValor.replace('.', ',');
            dValueTotal += dValue;

            // envio componente
            bSendData = true;
            
            // strIdUp and strIdUpEmpresa both get identical lines carrying the full sum dValue.
            linea = DESFtpContFactory.createLinea();
            linea.setIdPeriodo(strPeriod);
            linea.setIdUP(strIdUp);
            linea.setIdEmpresa(strIdEmpresa);
            linea.setIdMoneda("");
            linea.setIdConcepto(strIdConcepto);
            linea.setIdIndicador("IM");
            linea.setIdInforme("OPE");
            linea.setIdUnidad(idUnidad);
            linea.setIdMagnitud(idMagnitud);
            linea.setValor(strValor);
            linea.setAgnoEstructura("1");
            linea.setFechaValor(dtFechaValor);
            DESFtpContComponente.getLinea().add(linea); 
           
            linea = DESFtpContFactory.createLinea();
            linea.setIdPeriodo(strPeriod);
            linea.setIdUP(strIdUpEmpresa);
            linea.setIdEmpresa(strIdEmpresa);
            linea.setIdMoneda("");
            linea.setIdConcepto(strIdConcepto);
            linea.setIdIndicador("IM");
            linea.setIdInforme("OPE");
            linea.setIdUnidad(idUnidad);
            linea.setIdMagnitud(idMagnitud);
            linea.setValor(strValor);
            linea.setAgnoEstructura("1");
            linea.setFechaValor(dtFechaValor);
            DESFtpContComponente.getLinea().add(linea); 
        }
    
    // The total is set even when no reading counted, replacing any earlier total on the component.
    // It uses the comma format, so 8 becomes 8,000.
    strValorTotal = getFormatValue(dValueTotal, headerOPE);
    strValorTotal = strValorTotal.replace('.', ',');
    
    DESFtpContComponente.setImpTotalCont(strValorTotal);

        return bSendData;
    }
}
