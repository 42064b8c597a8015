package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.domain.CenOpeRelaShiftRead;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenDynamicQueryNoDataFoundException;
import com.cydenex.ocen.util.CenDynamicQueryTimeOutException;
import com.cydenex.ocen.util.CenDynamicQueryTooManyRowsException;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Helpers that write apuntes, their state history and user shift rows through the connection held
 * by the request header.
 */
public class CenOpeRelaHelper {

	// Duplicar el apunte en DG si procede
	// idRelaApunte : Id del apunte a incorporar
	// return : Id del apunte duplicado
	public static long duplicaRelaApuntesDG(CenOpeRqHeaderData header, long idRelaApunte)
									throws ParseException, SQLException, CenBusinessRuleException,
											GcgcCorruptedRegisterException, 
											CenDynamicQueryTooManyRowsException, CenDynamicQueryTimeOutException,
											CenDynamicQueryNoDataFoundException
	{
				
		// LOG
		Log logInst = Log.getInstance();
		
		String strDesApunte = null;
		
		Date sqlDateAux = null;
		String strAux = null;
		
		int iValOperador=0;
		int iIndActivado=0;
		int iIndActualVisible=0;
		
		String sQuery=null;
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// Entidades
		
		ArrayList lstViewCols=null;
		RegOutBD reg=null;
		
		CenopeRelaApuntes relaApuntes = new CenopeRelaApuntes();
		CenopeRelaApuntes relaApuntesNew = new CenopeRelaApuntes();
		
		Connection _conn=header.getConn();
		
		// A negative id skips all work and goes straight to the return.
		if (idRelaApunte>=0)
		{
			// Leemos el apunte original
			relaApuntes = CenopeRelaApuntes.read(header.getConn(), idRelaApunte);
			
			// Evento configurado para enviar en DG ?
			sQuery="SELECT   NVL(E.VAL_OPERADOR, 0), NVL(E.IND_ACTIVADO, 0), NVL(E.IND_ACTUAL_VISIBLE, 0),"
					+" FEC_HOR_APUNTE, FEC_HOR_INI, FEC_HOR_FIN, FEC_HOR_FIN_PREVISTA " 
					+" FROM CENOPE_RELA_APUNTES A, CENOPE_RELA_EV_ACT E, " 
					+" CENOPE_RELA_REL_DATOS_COMUNES C "
					+" WHERE A.ID_RELA_APUNTES = "+idRelaApunte 
					+"AND A.ID_RELA_EV_ACT = E.ID_RELA_EV_ACT "
					+" AND E.ID_RELA_EV_ACT = C.ID_RELA_EV_ACT AND C.ID_RELA_DATOS_COMUNES = "
					+ CenOpeShared.getRelaComunAdb();
			
			lstViewCols=DynamicQueryObject.executeTempSentence(_conn,sQuery,false);
			
			logInst.info("Apunte "+idRelaApunte+" configurado para envio a DG :"+!lstViewCols.isEmpty());
			
			if ((lstViewCols!=null) && (!lstViewCols.isEmpty()))
			{
			
				// The row is read through a cursor that moves on with each getString call. The
				// reads must therefore follow the SELECT column order: the three flags first, then
				// FEC_HOR_APUNTE, FEC_HOR_INI, FEC_HOR_FIN and FEC_HOR_FIN_PREVISTA. This holds
				// even though the date reads are spread among the field copies below.
				reg=(RegOutBD)lstViewCols.get(0);
			
			
				iValOperador=Integer.parseInt(reg.getString());
				iIndActivado=Integer.parseInt(reg.getString());
				iIndActualVisible=Integer.parseInt(reg.getString());
			
				logInst.info("Apunte :"+idRelaApunte+" - ValOperador :"+iValOperador+" - IndActivado :"
						+iIndActivado + " - IndActualVisible :"+iIndActualVisible);
			
				// A copy is made only when the operator value is 0 and both activation flags are
				// 1. The NVL in the query turns a missing flag into 0, so an unset flag prevents
				// the copy.
				if ((relaApuntes!=null) && (iValOperador==0) && (iIndActivado==1) && (iIndActualVisible==1))
				{
					// Copiar el nuevo apunte 
					
					relaApuntesNew=new CenopeRelaApuntes();
					
					// Asignamos Fecha
					strAux=reg.getString();
					if ((strAux!=null) && (!strAux.equals("")))
					{
						// Dates come back as text in the formatter pattern, and text that does not
						// match makes parse throw ParseException out of the method. Every parse
						// runs before the copy is written, so a bad date leaves nothing inserted.
						sqlDateAux=new Date(formatter.parse(strAux).getTime());
						relaApuntesNew.setFecHorApunteExtended(sqlDateAux);
					}
					
					// Instalacion
					relaApuntesNew.setCodInstalacion(CenOpeShared.getIdNodoDespacho());	
					
					//Relevante
					relaApuntesNew.setIndRelevante(relaApuntes.getIndRelevante());
					
					// Usuario
					relaApuntesNew.setCodUsuario(relaApuntes.getCodUsuario());
					
					// Descripcion
					strDesApunte=relaApuntes.getDesApunte();
					// Descriptions of 3900 characters or more are cut to their first 3900, so 4100
					// characters become 3900.
					if (strDesApunte.length()>=3900)
					{
						strDesApunte=strDesApunte.substring(0,3900);
					}
					relaApuntesNew.setDesApunte(strDesApunte);
					
					// Tipo apunte
					relaApuntesNew.setIdRelaEvAct(relaApuntes.getIdRelaEvAct());
					
					// Fecha inicio
					strAux=reg.getString();
					if ((strAux!=null) && (!strAux.equals("")))
					{
						sqlDateAux=new Date(formatter.parse(strAux).getTime());
						relaApuntesNew.setFecHorIniExtended(sqlDateAux);
					}
					
					// Fecha fin
					strAux=reg.getString();
					if ((strAux!=null) && (!strAux.equals("")))
					{
						sqlDateAux=new Date(formatter.parse(strAux).getTime());
						relaApuntesNew.setFecHorFinExtended(sqlDateAux);
					}
					
					// Estado
					relaApuntesNew.setIdRelaEstados(relaApuntes.getIdRelaEstados());
						
					// Codigo de tipo de apunte
					relaApuntesNew.setCodTipoApunte(relaApuntes.getCodTipoApunte());
							
					// Incidencia
					relaApuntesNew.setIndIncidencia(relaApuntes.getIndIncidencia());
					
					// Equipo afectado: la instalacion del apunte original
					relaApuntesNew.setCodEquipoAfectado(relaApuntes.getCodInstalacion());
					
					// Grupo
					if (!relaApuntes.isNullUg())
					{
						relaApuntesNew.setUg(relaApuntes.getUg());
					}
					
					
					// Id_apunte_aux
					relaApuntesNew.setIdApunteAux(relaApuntes.getIdApunteAux());
			
					// Boolean
					relaApuntesNew.setIndCorregido(relaApuntes.getIndCorregido());
					
					// Boolean
					relaApuntesNew.setIndAlarma(relaApuntes.getIndAlarma());
					
					// Descripcion mayor
					relaApuntesNew.setDesDescripcion(relaApuntes.getDesDescripcion());
					
					// Fecha final prevista
					strAux=reg.getString();
					if ((strAux!=null) && (!strAux.equals("")))
					{
						sqlDateAux=new Date(formatter.parse(strAux).getTime());
						relaApuntesNew.setFecHorFinPrevistaExtended(sqlDateAux);
					}
				
					// Boolean SMS
					relaApuntesNew.setIndSms(relaApuntes.getIndSms());
					
					// Estado del apunte
					relaApuntesNew.setEstado(relaApuntes.getEstado());
					
					// OL
					relaApuntesNew.setOptimistLock(3);
					
					// The copy has no pending confirmation user and is recorded as updated by the
					// system user of the operation daemon, not by the session user.
					relaApuntesNew.setNullPendConfUsua();
					
					relaApuntesNew.setCodUsuarioAct(CenOpeShared.getIdUsuarioSistemaParaDemonioOperacion().toString());
					
					// Fecha de la actualizacion
					relaApuntesNew.setFecHorActExtended(new Date(System.currentTimeMillis()));
					
					// Obtenemos el Id del nuevo apunte
					relaApuntesNew.newId(_conn);
					
					// Insertamos el apunte
					relaApuntesNew.insert(_conn);
					
					// Informamos el apunte campo Id_rela_dg en original.
					relaApuntes.setIdRelaDg(relaApuntesNew.getIdRelaApuntes());
					
					// Actualizamos el campo id_rela_dg en el original.
					relaApuntes.update(_conn);		
						
					// Actualizamos la FEC_HOR_ACT a fecha actual.
					relaApuntesNew.setFecHorActExtended(new Date(System.currentTimeMillis()));					
					// The copy is written a second time, with a fresh update timestamp, after the
					// original has been linked to it.
					relaApuntesNew.update(_conn);
					
					logInst.info("Apunte Insertado en libro DG. Nuevo ID apunte "+relaApuntesNew.getIdRelaApuntes());
					
					}
				}		
		}
		
		
		// Returns the id of the copy. When the id is negative, no configuration row is found or
		// the flags do not match, the id comes from an entity that was never given one.
		return (relaApuntesNew.getIdRelaApuntes());
	}
	
	// Devuelve si el evento activado esta configurado para la instalacion
	// codInstalacion = Instalacion
	// idRelaEvAct = Tipo evento activado
	// header = Datos de la sesion del usuario
	//
	private boolean IsRunStopEvent(String codInstalacion, long idRelaEvAct, CenOpeRqHeaderData header) throws GcqsQuerySystemException, SQLException
	{
		
    	GcqsQuerySystem querySystem=null;
    	Vector vResults;
    	List results;
    	List vecArgsList = new Vector();
    	List vecArgs = new Vector();
    	header.getErrBundle();
        String strUserName = header.getUser().getName();
        String strLanguage = (header).getLanguage().getLanguageCode();
        String strCountry  = (header).getCountry().getCountryCode();
        long loUserId = header.getUser().getId();
        long loProfileId = header.getProfile().getId();
        boolean bExito=false;
        ResultSet rset=null;
          	
    	try 
    	{
	        // Filtros
    		vecArgs.add(0,codInstalacion);
	    	// Arguments are positional: index 0 is the installation code and index 1 is the event
	    	// id as text.
	    	vecArgs.add(1,new Long(idRelaEvAct).toString());
	            
	        vecArgsList.add(vecArgs);
	            
	        // Montamos la query.
	        querySystem = new GcqsQuerySystem(
                "CENOPE_MET_RELA_CHECK_EV_CONFIGURED",
                (Vector)vecArgsList,
                loUserId,
                strUserName,
                loProfileId,
                strLanguage,
                strCountry
	        );
	        querySystem.setConnection(header.getConn());
	            	        
	        // Ejecutamos la query
	        querySystem.execute();
	        	            
	        // Obtenemos los resultados
	        results = querySystem.getResults();
	        // The first result is a vector whose element 1 holds the ResultSet of the query.
	        vResults = (Vector)results.get(0);
	        rset = (ResultSet)vResults.get(1);
	        	        
	       
	        // Any row at all means the event is configured; the row's content is not read.
	        if (rset.next())
	        {
				// Evento configurado
	        	bExito=true;
	        }
	        else
	        {
				// No encontrado
	        	bExito=false;				
	        }
	        	          
		}
		finally
		{
			// Cerrar los cursores
			if (rset!=null)
			{
				// Closing happens in finally, so the cursor and statements are released even when
				// execute or a read throws.
				rset.close();
			}
		      
		    // Cerrar el querysystem
		    if (querySystem!=null)
		    {
		    	querySystem.closeStatements();
		    }
		}

		
	return(bExito);
	}
	
	/**
	 * Sets RelaApuntesDb attributes with optional fields of a CenOpeRelaApuntesData.
	 *
	 * @param relaApuntes the CenOpeRelaApuntesData which supplies the optional fields.
	 * @param relaApuntesDb the relaApuntes which fields is to be filled
	 * @return boolean
	 */
	public boolean setOptionalFieldsRelaApuntes(CenOpeRelaApuntesData relaApuntes, CenopeRelaApuntes relaApuntesDb) throws SQLException
	{
		boolean booRet = true;
		
		// A date whose text is "1900-01-01" is treated as not supplied and leaves the entity's
		// value untouched. The same rule applies to the other three dates.
		if( relaApuntes.getFecHorApunte() !=null && relaApuntes.getFecHorApunte().toString().compareTo("1900-01-01")!=0  )
		{
			relaApuntesDb.setFecHorApunteExtended( relaApuntes.getFecHorApunte() );
		}
		if( relaApuntes.getFecHorFin() !=null && relaApuntes.getFecHorFin().toString().compareTo("1900-01-01")!=0  )
		{
			relaApuntesDb.setFecHorFinExtended( relaApuntes.getFecHorFin() );
			// Supplying an end date also forces the state id to 9.
			relaApuntesDb.setIdRelaEstados(9);
		}
		if( relaApuntes.getFecHorIni() !=null && relaApuntes.getFecHorIni().toString().compareTo("1900-01-01")!=0  )
		{
			relaApuntesDb.setFecHorIniExtended( relaApuntes.getFecHorIni() );
		}
			
		if( relaApuntes.getCodEquipoAfectado() !=null )
		{
			relaApuntesDb.setCodEquipoAfectado( relaApuntes.getCodEquipoAfectado() );
		}
		if( relaApuntes.getCodUsuario() !=null && relaApuntes.getCodUsuario().compareTo("") != 0 )
		{
			relaApuntesDb.setCodUsuario( relaApuntes.getCodUsuario() );
		}
		if( relaApuntes.getDesApunte() !=null && relaApuntes.getDesApunte().compareTo("") != 0)
		{
                    // The threshold is checked on the byte length in the platform default charset,
                    // but the cut is made in characters and capped at the string length, so
                    // substring never runs past the end. A 4000-character text keeps its first
                    // 3900 characters.
                    if( relaApuntes.getDesApunte().getBytes().length >= 3900 ){
			relaApuntesDb.setDesApunte( relaApuntes.getDesApunte().substring(0,Math.min(3900,relaApuntes.getDesApunte().length())) );
                    }
                    else{
                        relaApuntesDb.setDesApunte( relaApuntes.getDesApunte() );
                    }

		}
		// Zero ids and empty strings count as not supplied, so they can never be written through
		// this method.
		if( relaApuntes.getIdApunteAux() !=0 )
		{
			relaApuntesDb.setIdApunteAux( relaApuntes.getIdApunteAux() );
		}
		if( relaApuntes.getIdRelaEvAct() !=0 )
		{
			relaApuntesDb.setIdRelaEvAct( relaApuntes.getIdRelaEvAct() );
		}
		if( relaApuntes.getFecHorFinPrevista() !=null && relaApuntes.getFecHorFinPrevista().toString().compareTo("1900-01-01") != 0)
		{
			relaApuntesDb.setFecHorFinPrevistaExtended( relaApuntes.getFecHorFinPrevista() );
		}
		
		// Always true; no branch changes it.
		return booRet;
	}
	
	/**
	 * Updates a CenopeRelaApuntes with info from a CenOpeRelaApuntesData (specification)
	 * and a cenOpeRqHeaderDataHeader.
	 *
	 * @param header the cenOpeRqHeaderDataHeader that supplies needed values to fill fields.
	 * @param relaApuntes the CenOpeRelaApuntesData specification which supplies values to fill fields.
	 * @return boolean informes the result of the update.
	 * @throws java.sql.SQLException
	 * @throws isf.persistence.GcgcCorruptedRegisterException
	 * @throws isf.util.GcqsQuerySystemException
	 */
	public boolean updateRelaApuntes( CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes )
		throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException
	{
		boolean booRet = false;
		
		// A new entity is filled instead of reading the stored row. Only the id, the caller's
		// optimistic lock value, the audit fields and the values supplied below are set before
		// update.
		CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();

		// =======================================
		// Asignacion de campos OBLIGATORIOS
		// =======================================
		relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId() );
		relaApuntesDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header) );
		
		relaApuntesDb.setIdRelaApuntes( relaApuntes.getIdRelaApuntes() );

		//Optimistlock para concurrencia
		relaApuntesDb.setOptimistLock( relaApuntes.getOptimistLock() );

		// =======================================
		// Asignacion de campos OPCIONALES
		// =======================================

		if ( relaApuntes.isNullDesDescripcion())
		{
			relaApuntesDb.setNullDesDescripcion();
		}
		else
		{
			relaApuntesDb.setDesDescripcion( relaApuntes.getDesDescripcion() );
		}
                
                if (relaApuntes.getCodUsuAct() != null)
                {
                    // The billing record is written before the main update and regardless of its
                    // result, and only when CodUsuAct is present.
                    insertRelaRelFacturacion(header, relaApuntes, header.getErrBundle());
                }
                
		// ***** OPTIONAL FIELDS *****
		
		this.setOptionalFieldsRelaApuntes( relaApuntes, relaApuntesDb );
				
		// ***** 				*****

        if (relaApuntes.isNullEnvioLibroDg())
        {
        	relaApuntesDb.setNullEnvioLibroDg();
        }
        else
        {
        	relaApuntesDb.setEnvioLibroDg(relaApuntes.getEnvioLibroDg());
        }

		// Updates the relaApuntes
		booRet = relaApuntesDb.update( header.getConn() );
		
		// delCenOpeRelaApuntesUsr runs for this apunte and the session user only after a
		// successful update.
		if( booRet )
		{
			//Tras actualizar la tabla CENOPE_RELA_APUNTES se debe actualizar la tabla CENOPE_RELA_APUNTES_USR
			CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),relaApuntes.getIdRelaApuntes(),header.getUser().getId());
		}

		return booRet;
	}
	
	/**
	 * Inserts a record in CENOPE_RELA_REL_EST_RELAT.
	 *
	 * @param header informes about header.
	 * @param relaApuntes the CenOpeRelaApuntesData object which supplies the idRelaApuntes.
	 * @param sDesComentario la descripcion del comentario. 
	 * @param sCodInstResp la instalacion responsable.
	 * @return res informes the result of the insercion.
	 * @throws java.sql.SQLException
	 * @throws isf.util.GcqsQuerySystemException
	 */
	public boolean insertRelaRelEstRelat( CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes, String sDesComentario, String sCodInstResp )
			throws SQLException, BusinessRuleException, GcqsQuerySystemException
	{
		boolean booRet = false;

		CenopeRelaRelEstRelat relaRelEstRelatDb = new CenopeRelaRelEstRelat();

		// Precarga de los campos mandatory
		relaRelEstRelatDb.setCodUsuarioAct(new String("") + header.getUser().getId() );
		relaRelEstRelatDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header) );
		
		relaRelEstRelatDb.setIdRelaApuntes( relaApuntes.getIdRelaApuntes() );
		// State and user come from the apunte data, while both timestamps come from separate
		// getSystemDate calls.
		relaRelEstRelatDb.setIdRelaEstados( relaApuntes.getIdRelaEstados() );
		relaRelEstRelatDb.setCodUsuario( relaApuntes.getCodUsuario() );
		
		relaRelEstRelatDb.setFecHorEstadoExtended( CenOpeComunHelper.getSystemDate(header) );
		
		// Asignamos el comentario por si existe
		relaRelEstRelatDb.setDesComentario( sDesComentario );
		relaRelEstRelatDb.setCodInstResp( sCodInstResp );
		
		// Inserta el apunte
		booRet = relaRelEstRelatDb.insert( header.getConn() );
		
		// A failed insert throws with the HistoricalNotInserted message and code -100, so the
		// method only ever returns true.
		if( !booRet ) // Si no es correcta la insercion
		{
			throw(new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("HistoricalNotInserted"),-100L));
		}
		
		return booRet;
	}
	
    /**
     * Inserta un registro en la tabla CENOPE_RELA_USUARIO_TURNO; si ya hay datos para el usuario en CENOPE_RELA_USUARIO_TURNO
     * fuera de turno, se reabre el turno existente. Si el usuario ya esta dentro del turno devuelve 0.
     *
     * @param header representa la cabecera de la peticion
     * @param relaUsuarioTurno representa los datos del usuario de LTIM
     * @return long representa el Id de turno insertado
     * @throws java.sql.SQLException the java.sql.SQLException object.
     * @throws isf.servlets.BusinessRuleException the BusinessRuleException object.
     */
    public long insertRelaUsuarioTurno(CenOpeRqHeaderData header,CenOpeRelaUsuarioTurnoData relaUsuarioTurno)
        throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException
    {
        long lIdRelaUsuarioTurno = 0;
        boolean bSeguir=true;
        CenopeRelaUsuarioTurno pRelaUsuTurno = null; 
        CenopeRelaUsuarioTurno relaUsuarioTurnoDb;
                
        // Ids are concatenated as numbers and single quotes in the user code are doubled. A null
        // user code becomes the text "null" through String.valueOf.
        String sWhere= "ID_RELA_APUNTES = "+relaUsuarioTurno.getIdRelaApuntes()+" AND " +
                       "ID_RELA_CONFIG_TURNOS = "+relaUsuarioTurno.getIdRelaConfigTurnos()+ " AND " +
                       "COD_USUARIO = '"+String.valueOf(relaUsuarioTurno.getCodUsuario()).replace("'", "''")+"'";

        Vector vRes =  CenopeRelaUsuarioTurno.search(header.getConn(), sWhere, "");
        
         if (vRes != null && vRes.size()>0)
        {
            // Only the first match is used when several rows share apunte, shift configuration and
            // user.
            pRelaUsuTurno = (CenopeRelaUsuarioTurno) vRes.get(0);
             if ( pRelaUsuTurno.getIndDentroTurno())
            {
                // A user already inside the shift gets 0 and nothing is written.
                return 0;
            }
             else{
                
                pRelaUsuTurno.setIndDentroTurno(true);
                pRelaUsuTurno.setCodUsuarioAct( new String("")+header.getUser().getId());
                pRelaUsuTurno.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));
                pRelaUsuTurno.setIdRelaApuntes( relaUsuarioTurno.getIdRelaApuntes());
                pRelaUsuTurno.setCodUsuario( relaUsuarioTurno.getCodUsuario());
                pRelaUsuTurno.setFecHorEntradaExtended( relaUsuarioTurno.getFecHorEntrada());
                pRelaUsuTurno.setFecTurno( relaUsuarioTurno.getFecTurno());
                pRelaUsuTurno.setIdRelaConfigTurnos( relaUsuarioTurno.getIdRelaConfigTurnos());
                pRelaUsuTurno.setCodOcupacion(relaUsuarioTurno.getCodOcupacion());
                // Reopening clears the exit time and the user responsible for the exit. Entry
                // time, shift date and occupation are taken from the request.
                pRelaUsuTurno.setNullFecHorSalida();
                pRelaUsuTurno.setNullCodUsuRespSalida();

                if (relaUsuarioTurno .getCodOcupacion()!= null)
                {
                    pRelaUsuTurno.setCodOcupacion(relaUsuarioTurno.getCodOcupacion());
                }   
                

                if(!pRelaUsuTurno.update(header.getConn()))
                {
                        throw( new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("HistoricalNotInserted") , -100L));    
                }
                lIdRelaUsuarioTurno =pRelaUsuTurno.getIdRelaUsuarioTurno();
                // Clearing bSeguir keeps the insert branch below from also running.
                bSeguir=false;
            }

        }
        
        if(bSeguir)
        {
            //Es un turno de un usuario que no tiene turno abierto
             relaUsuarioTurnoDb = new CenopeRelaUsuarioTurno();
             
            // Precarga de los campos mandatory
            relaUsuarioTurnoDb.newId(header.getConn());
            relaUsuarioTurnoDb.setCodUsuarioAct( new String("")+header.getUser().getId());
            relaUsuarioTurnoDb.setFecHorActExtended( CenOpeComunHelper.getSystemDate(header));
            relaUsuarioTurnoDb.setIdRelaApuntes( relaUsuarioTurno.getIdRelaApuntes());
            relaUsuarioTurnoDb.setCodUsuario( relaUsuarioTurno.getCodUsuario());
            relaUsuarioTurnoDb.setFecHorEntradaExtended( relaUsuarioTurno.getFecHorEntrada());
            relaUsuarioTurnoDb.setFecTurno( relaUsuarioTurno.getFecTurno());
    		
            relaUsuarioTurnoDb.setIdRelaConfigTurnos(relaUsuarioTurno.getIdRelaConfigTurnos());
            // Unlike the reopen branch, the inside flag is taken from the request rather than
            // forced to true.
            relaUsuarioTurnoDb.setIndDentroTurno(relaUsuarioTurno.getIndDentroTurno());
            
            
             relaUsuarioTurnoDb.setCodOcupacion(relaUsuarioTurno.getCodOcupacion());

             
            if(!relaUsuarioTurnoDb.insert(header.getConn()))
            {
                 throw( new BusinessRuleException(((CenOpeResourceBundle) header.getErrBundle()).getString("HistoricalNotInserted") , -100L));
            }
            // The returned id is the one produced by newId before the insert.
            lIdRelaUsuarioTurno = relaUsuarioTurnoDb.getIdRelaUsuarioTurno();
        }
        return lIdRelaUsuarioTurno;
    }
}
