package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeInterfWebServiceHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEvAct;
import com.cydenex.ocen.operacion.servlets.NodoRequestDOMImpl;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.gcss.GcssUser;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import isf.xml.XMLHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Document;

/**
 * This class registers events received from Monarch as entries (apuntes) against the matching OCEN
 * element.
 */
public class CenOpeInterfMonarchAltaEventos
{
	/**
	 * These are keys into the error bundle, not the message texts themselves.
	 */
	private static final String _INV_FORMAT = "IntMonInvalidFormat";
	private static final String _PROCESS_OK = "IntMonProcesoCorrecto";
	private static final String _INT_EV_MON_NO_EX = "IntMonEventoNoExiste";
	private static final String INT_EV_MON_EQUIP_NO_EX = "IntMonEquipNoExist";
	
	/** Da de alta un evento recibido de Monarch en formato XML.
	 * 
	 * @param strXmlData XML del evento, opcionalmente entre corchetes
	 */
	public ArrayList altaEventoMonarch(String strXmlData) throws CenBusinessRuleException
  {
	  ArrayList aDataOut = new ArrayList();
	  
	  CenOpeRqHeaderData header = null;
    Connection conn = null;
    ResourceBundle errorBundle = null;
    Document doc = null;
    NodoRequestDOMImpl request = null;
    String strDescEvento = null, strEquipo = null, strUsuario = null, strFecHorEvento = null, strError = null, strXML = null;
    // This one-element array is an out parameter. obtenerEquipoOcen writes NUM_NIVEL into slot 0,
    // and later calls parse it with Long.valueOf, so it must hold a number.
    String[] strLevel = new String[1];
    // The incoming date must match this pattern. The parsed instant is kept in milliseconds as a
    // java.sql.Date.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    Date datFecHorEvento = null;
    long lIdElem = 0;
    CenopeRelaEvAct pRelaEvAct = null;
    
    errorBundle = CenOpeInterfWebServiceHelper.getErrorBundleOPE();
    
    //Como nos viene en el xmlData[0]=un array, le quitaremos esto para que lo sepa parsear.
    if (strXmlData.charAt(0) == '[')
    {
      strXML = strXmlData.substring(1, strXmlData.length());
    	if(strXML.endsWith("]")){
    		strXML = strXML.substring(0, strXML.length() - 1);
    	}
    }
    else
      strXML = strXmlData;
    
    conn = CenOpeInterfWebServiceHelper.getConnection(errorBundle);
    
      header = CenOpeInterfWebServiceHelper.fillHeaderOPE(conn, errorBundle);
      
      Log.getInstance().info("**** CenOpeInterfMonarchAltaEventos: XML IN**** --> " + strXML);
      try
      {
        conn.setAutoCommit(false);
        
        //Obtiene el código de la característica técnica que contiene el código del equipo de Monarch en sus equipos
        String strCodCaract = CenOpeShared.getCodCaractTecEquipMonarch();
        
        doc = XMLHelper.stringToDOM(strXML);
        request = new NodoRequestDOMImpl(doc);
        
        request.validateMandatoryFields();
        
        //Descripción del evento monarch
        if(request.getEvento().existsDescripcionEvento())
          strDescEvento = request.getEvento().getDescripcionEvento();
        else
          strError = errorBundle.getString(_INV_FORMAT);
        
        //Con el código del equipo de Monarch, debemos encontrar el elemento al que asociarlo.
        if (request.getEvento().existsTag()){
        	strEquipo = request.getEvento().getTag();
        	lIdElem = obtenerEquipoOcen(strEquipo, strCodCaract, strLevel, header);
  				// obtenerEquipoOcen returns -1 when no element matches, so any value of zero or
  				// below counts as unknown equipment.
  				if(lIdElem > 0)	{
  					//Obtenermos el ID del Evento
  					pRelaEvAct = getIdTipoEvento(lIdElem, strLevel, header);
  					
  					if(pRelaEvAct == null)		{
  						strError = errorBundle.getString(_INT_EV_MON_NO_EX);
  					}
  					
  				}else{
  					strError = errorBundle.getString(INT_EV_MON_EQUIP_NO_EX);
  				}     
        	}else{
        	strError = errorBundle.getString(_INV_FORMAT);
        }
        
        // strError keeps only the last problem found. A missing user overwrites an earlier
        // equipment or event error.
        if (request.getEvento().existsUsuario()){
        	strUsuario = request.getEvento().getUsuario();
        }else{
          strError = errorBundle.getString(_INV_FORMAT);
        }
        
        // The date is optional. Without it, null is passed on as the entry and start date, and no
        // error is raised.
        if (request.getEvento().existsFecHorEvento()){
        	strFecHorEvento = request.getEvento().getFecHorEvento();
          //Pasamos la fecha al formato oracle
          datFecHorEvento = new Date(sdf.parse(strFecHorEvento).getTime());
        }
        // altaEvento is reached only when every check passed, so pRelaEvAct is never null here.
        // Every path that leaves it null also sets strError.
        if(strError == null)	{
        	//-- Realiza el Alta del evento en la tabla de Apuntes cuando no hay errores
        	altaEvento(strDescEvento, strUsuario, pRelaEvAct, datFecHorEvento, strLevel, header);
        	conn.commit();
        	
        }
      }
      catch (InvalidRequest e)
      {
        strError = e.getMessage();
        throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
      }
      catch (MissingMandatoryFieldException e)
      {
        strError = e.getMessage();
        throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
      }
      catch (InvalidValueFormatException e)
      {
        strError = e.getMessage();
        throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
      }
      catch (SQLException e)
      {
        strError = e.getMessage();
        throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
      }
      catch (GcqsQuerySystemException e)
      {
        strError = e.getMessage();
        throw CenOpeTreatExceptions.getBusinessRuleException(e, header.getErrBundle());
      }
      catch (ParseException e)
      {
        // This catch does not rethrow. The finally block turns the format error into the -100
        // exception.
        strError = errorBundle.getString(_INV_FORMAT);
      }
      finally
      {
        if (conn != null)
          CenOpeInterfWebServiceHelper.liberarConexion(conn);
        
        // A throw from this finally replaces any exception already thrown by a catch block.
        // Whenever strError is set, the caller receives a CenBusinessRuleException with code -100
        // carrying that message. On success, the list gets exactly one entry: the success text.
        if (strError == null)
          aDataOut.add(errorBundle.getString(_PROCESS_OK));
        else
          throw new CenBusinessRuleException(-100, strError, strError);
      }
    
    if (!aDataOut.isEmpty())
      Log.getInstance().info("**** CenOpeInterfMonarchAltaEventos: RESULTADO**** --> " + aDataOut.get(0));
    return aDataOut;
    
  }
	
	private long obtenerEquipoOcen(String strCodElemMon, String strCodCaract, String[] strLevel, CenOpeRqHeaderData header) 
			throws  GcqsQuerySystemException, SQLException  	{
		
		// -1 signals that no element was found. On a hit, strLevel[0] is filled from the same row.
		long lIdElemRet = -1;
		String stQuery = "CENOPE_MET_MONARCH_GET_ELEMENTO_BDI";
		Vector vecResults = null;     
		Vector vecArgumentsValues = null;
		Vector vecArgumentsForQuery = null;
		GcqsQuerySystem querySystem = null;
		
    //Creamos array de argumentos para cada query y los introducimos en uno más grande
    vecArgumentsForQuery = new Vector(2);
    // The argument order must match the query parameters: the characteristic code first, then the
    // Monarch equipment code.
    vecArgumentsForQuery.add( String.valueOf( strCodCaract ) );
    vecArgumentsForQuery.add( String.valueOf( strCodElemMon ) );
      
    vecArgumentsValues = new Vector(1);
    vecArgumentsValues.add(vecArgumentsForQuery);
    
		try {
				querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, header.getUser().getId(), header.getUser().getName(),
						 header.getProfile().getId(), header.getLanguage().toString(), header.getCountry().toString());
				querySystem.setConnection(header.getConn());
				querySystem.execute();
				
				//-- Obtenemos sólo el resultado de la 1ª Query. Habrá que evolucionarlo para comprobar todas las Queries.
				vecResults = querySystem.getResults();
				
				// -- Chequeo para que si no hay ningún Elemento de este Nodo no de error
				int intResultSize = vecResults.size();
				if (intResultSize > 0)		{
					Vector vecAux = (Vector) vecResults.elementAt(0);
					// Slot 1 of the first query's result vector holds the ResultSet. Only the
					// first row is read.
					ResultSet result = (ResultSet) vecAux.elementAt(1);
					
					try	{
						if(result.next())	{
							lIdElemRet = result.getLong("ID_SECUENCIAL_ELEMENTOS");
							strLevel[0] =result.getString("NUM_NIVEL");
						}
					}
					finally	{
						result.close();
					}
				}
	    }
			finally	{
				// -- Hay que cerrar siempre los Statements para evitar fugas de memoria en la BBDD
				querySystem.closeStatements();
			}
		
		return lIdElemRet;
	}
	
	
  /**
   * Método que obtiene el núcleo 
   */
	private long getCentral(long lIdElem, long lNumNivel, CenOpeRqHeaderData header)
	throws GcqsQuerySystemException, SQLException, CenBusinessRuleException	{

    // 0 is returned when no parent of the requested type is found, and it is stored as the
    // installation code.
    long lIdElemRet = 0;
    String stQuery = "CENOPE_MET_COMUN_GET_ELEMENTS_UP_NODE";
    Vector vecResults = null;     
    Vector vecArgumentsValues = null;
    Vector vecArgumentsForQuery = null;
    GcqsQuerySystem querySystem = null;
      
    // Buscamos sólo de cierto tipo de elemento padre
    String[] strCodTipoElem = new String[1];
    //TODO: comprabar cuál necesitamos
    strCodTipoElem[0] =  CenOpeShared.getCodStationNet();

    //Creamos array de argumentos para cada query y los introducimos en uno más grande
    vecArgumentsForQuery = new Vector(3);
    vecArgumentsForQuery.add( String.valueOf( lIdElem) );
    vecArgumentsForQuery.add( String.valueOf( lNumNivel ) );
    // The third argument is an array of element type codes. Only the station code is requested.
    vecArgumentsForQuery.add( strCodTipoElem );
     
    vecArgumentsValues = new Vector(1);
    vecArgumentsValues.add(vecArgumentsForQuery);
      
    try
    {
        querySystem = new GcqsQuerySystem(stQuery, vecArgumentsValues, header.getUser().getId(), header.getUser().getName(),
                     header.getProfile().getId(), header.getLanguage().toString(), header.getCountry().toString());
        querySystem.setConnection(header.getConn());
        querySystem.execute();
       
    // -- Obtenemos sólo el resultado de la 1ª Query.
    vecResults = querySystem.getResults();
      
    // -- Chequeo para que si no hay ningún Elemento de este Nodo no de error
    int intResultSize = vecResults.size();
    if (intResultSize > 0)
    {
        Vector vecAux = (Vector) vecResults.elementAt(0);
        ResultSet result = (ResultSet) vecAux.elementAt(1);
        try
        {
            if( result.next() )
            {
              lIdElemRet = result.getLong("ID_SECUENCIAL_ELEMENTOS");
            }
        }
        finally
        {
            result.close();
        }
      }
    }
    finally
    {
        // -- Hay que cerrar siempre los Statements para evitar fugas de memoria en la BBDD
        querySystem.closeStatements();
    }
    
    return lIdElemRet;
	}
      
	//TODO: no buscar por elemento sino por tipo y nombre de evento
 /**
  * Método que obtiene el Tipo de Evento gracias al elemento que nos llega.
  */
  private CenopeRelaEvAct getIdTipoEvento(long lIdSecElem, String[] strLevel, CenOpeRqHeaderData header) throws SQLException, CenBusinessRuleException, GcqsQuerySystemException {
  	CenopeRelaEvAct pRelaEvAct = null;
    //Filtro todos los eventos destinados a este elemento y con ese nombre.
  	getCentral(lIdSecElem, Long.valueOf(strLevel[0]), header);
  	Log.getInstance().info("Buscando evento:"+CenOpeShared.getTipoEventoMonarch()+" "+lIdSecElem);
  	// This is a prefix match on the event name, limited to events linked to this node. When
  	// several match, the first one in the list is used.
  	List lstTipoEvAct = CenopeRelaEvAct.search( header.getConn(), "DES_NOMBRE_EV_ACT like '" + CenOpeShared.getTipoEventoMonarch() + "%'" +
            																												 " AND COD_NODO_ASOCIADO = " + lIdSecElem, "");
  	
    //Si hay resultado, obtenemos el primer objeto de la lista.
    if(!lstTipoEvAct.isEmpty())
    	pRelaEvAct = (CenopeRelaEvAct)lstTipoEvAct.get(0);
  	  	
  	return pRelaEvAct;
  	
  }
  
	/**
	 * Método que obtiene el ID del usuario.
	 */
	private long getIdUserOcen(String strUsuario, Connection conn) throws SQLException {
		// -1 is returned when no user has this login name.
		long lIdUser = -1;
		
		// Se escapan las comillas simples del login recibido para no alterar la condición
		String strUsuarioSql = (strUsuario == null) ? null : strUsuario.replace("'", "''");
		List lstUsuarios = GcssUser.search( conn, "LOGIN_NAME = '" + strUsuarioSql + "'", null );
		
		//Si hay resultado, obtenemos el primer objeto de la lista, y recuperamos su ID.
		if(!lstUsuarios.isEmpty())
			lIdUser = ((GcssUser)lstUsuarios.get(0)).getUserId();
		
		return lIdUser;
	}
	
	/**
	 * Método que realiza el Alta del Evento en BBDD, insertando un Apunte.
	 */
	private void altaEvento(String strDescEvento, String strUsuario, CenopeRelaEvAct pRelaEvAct, Date datFecHorEvento, String[] strLevel, CenOpeRqHeaderData header) 
							throws SQLException, NumberFormatException, CenBusinessRuleException, GcqsQuerySystemException	{
		
		long lUserId;
		CenopeRelaApuntes pRelaApunte = new CenopeRelaApuntes();
		// The id comes from a sequence and must be assigned before insert.
		pRelaApunte.newId( header.getConn() ); //Asigna un nuevo ID de Apunte (sequence)

		lUserId = getIdUserOcen(strUsuario, header.getConn());
		
		// Si no encuentra el usuario Monarch en OCEN se guarda el ID no encontrado (-1)
		if (lUserId < 0){
			pRelaApunte.setDesApunte(strDescEvento+"["+strUsuario+"]");
			pRelaApunte.setDesDescripcion(strDescEvento+"["+strUsuario+"]");
			pRelaApunte.setCreateUser( lUserId );
			pRelaApunte.setCodUsuario( String.valueOf( lUserId ) );
			pRelaApunte.setCodUsuarioAct( String.valueOf( lUserId ) );
		}else{
			pRelaApunte.setDesApunte(strDescEvento+"["+strUsuario+"]");
			pRelaApunte.setDesDescripcion(strDescEvento+"["+strUsuario+"]");
			//Si ya existe usuario, se guarda el ID del usuario de la sesión.
			pRelaApunte.setCreateUser(header.getUser().getId());
			pRelaApunte.setCodUsuario(String.valueOf( header.getUser().getId() ));
			pRelaApunte.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
			
		}
		pRelaApunte.setCodEquipoAfectado(pRelaEvAct.getCodNodoAsociado());
		long lIdSecElemCentral;
		// The node code must be numeric, because Long.valueOf is applied to it and to the stored
		// level.
		lIdSecElemCentral = getCentral(Long.valueOf(pRelaEvAct.getCodNodoAsociado()), Long.valueOf(strLevel[0]), header);
		pRelaApunte.setCodInstalacion(String.valueOf( lIdSecElemCentral ));
		pRelaApunte.setIndRelevante(pRelaEvAct.getIndRelevante());
		
		// The entry time and the start time both take the event time, which may be null.
		pRelaApunte.setFecHorApunteExtended( datFecHorEvento );  
		pRelaApunte.setFecHorIniExtended( datFecHorEvento );  
		pRelaApunte.setIdRelaEvAct( pRelaEvAct.getIdRelaEvAct() ); //Es la FK
		pRelaApunte.setIndAlarma( false );
		pRelaApunte.setEstado( true );
		pRelaApunte.setIndIncidencia( false );
		pRelaApunte.setIndCorregido( false );
		//TODO: siempre establecemos el mismo estado para todos los eventos
		pRelaApunte.setIdRelaEstados( 8 );
		//TODO: cómo obtenemos este código? sacarlo del evento, del elemento o calcularlo
		pRelaApunte.setCodTipoApunte( pRelaEvAct.getCodTipoApunte() );
		// The update time is the server's current time, not the event time.
		pRelaApunte.setFecHorActExtended( new java.sql.Date( System.currentTimeMillis() ) );
		
		// Nothing here commits. altaEventoMonarch calls commit after this returns.
		pRelaApunte.insert( header.getConn() );
	
	}

}
