/*
 * Writes configuration and state settings from request data into persistence records over a JDBC
 * connection supplied by the caller. The first three methods walk the parameters of a
 * CenOpeDeGeConfigData. For each one they read the record by the parameter's numeric key, copy its
 * value, the user id and a timestamp onto it, and update it; setConfig also inserts entries
 * flagged as new. Those three switch auto-commit off and neither commit nor roll back, so the
 * caller owns the transaction and must end it, including after a false return.
 * setEstadosDegeConfigMail instead pairs every installation of a mail request with every state
 * entry and inserts or updates one mail configuration record per pair.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.CenOpeDeGeSetEstadosMailRequestDOMImpl;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeDeGeConfigHelper
{

	/**
	 * Returns false as soon as an existing entry's record is not found, leaving the rows already
	 * inserted or updated in this call uncommitted on the connection. Returns true once every
	 * parameter is written, including when there are none.
	 */
	static public boolean setConfig( Connection con,CenOpeDeGeConfigData configData,ResourceBundle errorBundle, CenOpeRqHeaderData header )
		throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		
		Date fecHorActual=null;
		// Taken once before the loop so every row written in this call carries the same update
		// timestamp.
		fecHorActual = CenOpeComunHelper.getSystemDate(header);

		
		// Must come before the writes so they form one transaction that the caller can commit or
		// roll back as a whole.
		con.setAutoCommit( false );
		for( int i=0; i<configData.getParameterCount(); i++ ) 
		{
			
			if( configData.isNew( i ) )//Alta
			{
				CenopeDegeConfigCampos param = new CenopeDegeConfigCampos();
				
				param.setCodCampo  (configData.getParameter( i ).getKey()); 					//Cód Configuración Descargo
				param.setIndObligatorio(configData.getParameter( i ).getValue());               //Indicador Obligatoriedad
				// The numeric user id is stored as its decimal text, e.g. 42 becomes "42".
				param.setCodUsuarioAct(new Long(configData.getUserId()).toString());			//Código Usuario                
				param.setFecHorAct (fecHorActual); 
				param.newId(con);                                                               //Generamos el nuevo Id
				param.insert(con);
			}
			else  //Actualización
			{			
				// The parameter key is parsed as a long record id, so a non-numeric key throws
				// NumberFormatException before any read.
				CenopeDegeConfigCampos param = CenopeDegeConfigCampos.read(
						con, 
						new Long(configData.getParameter( i ).getKey()) );

								
				if (param==null) {
				 
					return false;}
				param.setIndObligatorio (configData.getParameter( i ).getValue());
				param.setCodUsuarioAct(new Long(configData.getUserId()).toString());
				param.setFecHorAct (fecHorActual);
				// The lock value comes from the request, not from the record just read, so the
				// update carries the version the client saw.
				param.setOptimistLock( configData.getParameter( i ).getOptimistLock() );				
				param.update(con);
			}
			
		}
		return true;
	}

	
	/**
	 * Only updates existing state records; entries flagged as new are skipped without error.
	 * Returns false at the first key whose record is missing, with earlier updates left
	 * uncommitted on the connection.
	 */
	static public boolean setEstadosInstalacion( Connection con, CenOpeDeGeConfigData estadosData,ResourceBundle errorBundle, CenOpeRqHeaderData header)
		throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		Date fecHorActual=null;
		fecHorActual = CenOpeComunHelper.getSystemDate(header);

		
		con.setAutoCommit( false );
		for( int i=0; i<estadosData.getParameterCount(); i++ ) 
		{
			
			if( !estadosData.isNew( i ) )
			{
				CenopeDegeConfigEstados param = CenopeDegeConfigEstados.read(
												con, 
												new Long(estadosData.getParameter( i ).getKey()) );
			
				
				 			        			
				if (param==null) { return false;}
				param.setIndRelatorio (estadosData.getParameter( i ).getValue()); 				  //Indicador Relatorio Instalacion
				param.setCodUsuarioAct(new Long(estadosData.getUserId()).toString());			  //Código Usuario                
				param.setFecHorAct (fecHorActual); 												  //Fecha Hora Actualizacion      
				param.setOptimistLock(estadosData.getParameter( i ).getOptimistLock()) ;
				param.update(con);
				
			}			
		
		}
		return true;
		}

	
	/**
	 * Any entry flagged as new makes the method return false at once, after the earlier entries
	 * were already updated. The system date is fetched again for each row instead of once before
	 * the loop.
	 */
	static public boolean setEstadosDespacho( Connection con, CenOpeDeGeConfigData estadosData,ResourceBundle errorBundle, 
			CenOpeRqHeaderData header)
	throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
	
	con.setAutoCommit( false );
	
	CenopeDegeEstadosGen param=null;
	for( int i=0; i<estadosData.getParameterCount(); i++ ) 
	{
		if (estadosData.isNew( i )) {return false;}
		param = CenopeDegeEstadosGen.read(
				con , 
				new Long(estadosData.getParameter( i ).getKey())
				);
			
				param.setIndRelatorioDg (estadosData.getParameter( i ).getValue());				//Indicador Relatorio Despacho      
				param.setCodUsuarioAct(new Long(estadosData.getUserId()).toString());			//Código Usuario                
				param.setFecHorAct (CenOpeComunHelper.getSystemDate(header)); 									//Fecha Hora Actualizacion      
				param.setOptimistLock(estadosData.getParameter( i ).getOptimistLock());
				param.update(con);
		}	
	
		
	return true;
	}
	
	/**
	 * Returns false without touching the database when the request has no installations or no
	 * state entries; otherwise returns true once every pair is processed. With 2 installations and
	 * 3 states the inner body runs 6 times, with one search each. Unlike the methods above, it
	 * leaves auto-commit as the connection has it and stamps rows with the current clock instead
	 * of the header date.
	 */
	static public boolean setEstadosDegeConfigMail( 
			Connection con, 
			CenOpeDeGeSetEstadosMailRequestDOMImpl estadosMailRq, 
			ResourceBundle errorBundle ) 
	throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidResult, InvalidRequest
	{
		
		String codInstalacion;
		long idDegeEstado;
		long indEnvioLibro;
		long indCorreo;
		long indSms;
		
		CenopeDegeConfEstMail newdegeConfEstMail = new CenopeDegeConfEstMail();
		CenopeDegeConfEstMail degeConfEstMail = new CenopeDegeConfEstMail();
		StringBuffer strQuery = null;
		Vector vecDegeConfMail = new Vector();
		strQuery = new StringBuffer("");
		
		boolean result = false;
		
		if (( estadosMailRq.getElementos().getInstalacionCount()>= 1 ) &&( estadosMailRq.getEstados().getConfigCount()>= 1))
		{
			try {
				for (int i=0; i<estadosMailRq.getElementos().getInstalacionCount(); i++)
				{
					//Guardamos las variables que necesitamos
					codInstalacion = estadosMailRq.getElementos().getInstalacion(i).getCodInstalacion();
					//Vamos a recorrer el campo estados
					for (int j=0;j<estadosMailRq.getEstados().getConfigCount();j++)
					{
						//Reutilizamos las variables
						strQuery.delete( 0, strQuery.length() );
						// The query buffer and result vector are reused across iterations, so both
						// are emptied before each search; otherwise the previous filter would be
						// appended to.
						vecDegeConfMail.clear();
						idDegeEstado = estadosMailRq.getEstados().getConfig(j).getIdDegeEstado();
						indEnvioLibro = estadosMailRq.getEstados().getConfig(j).getIndEnvioLibro();
						indCorreo = estadosMailRq.getEstados().getConfig(j).getIndCorreo();
						indSms = estadosMailRq.getEstados().getConfig(j).getIndSms();
						//Nos traemos los registros de la instalación y el estado
						
						strQuery.append( "COD_NODO_ASOCIADO" );
						// Single quotes in the installation code are doubled so the value stays
						// inside the SQL literal. For example, O'B with state 7 gives
						// COD_NODO_ASOCIADO = 'O''B' AND ID_DEGE_ESTADO = 7.
						strQuery.append( " = '" ).append( codInstalacion == null ? null : codInstalacion.replace( "'", "''" ) ).append( "' AND " );
						strQuery.append( "ID_DEGE_ESTADO" );
						strQuery.append(  " = " ).append(idDegeEstado);
						vecDegeConfMail = CenopeDegeConfEstMail.search( con, strQuery.toString(), null );
						if ( vecDegeConfMail.isEmpty()){ //Registro nuevo a insertar
							// A state id of 0 is neither inserted nor updated; the pair is
							// skipped.
							if (idDegeEstado != 0){
								newdegeConfEstMail = new CenopeDegeConfEstMail();
								
								newdegeConfEstMail.newId(con);
								newdegeConfEstMail.setCodUsuarioAct(new String("")+estadosMailRq.getUser().getId());
								newdegeConfEstMail.setFecHorActExtended(new Date((new Date(System.currentTimeMillis())).getTime()));
								// A new record starts at lock version 1.
								newdegeConfEstMail.setOptimistLock(1);
								newdegeConfEstMail.setCodNodoAsociado(codInstalacion);
								newdegeConfEstMail.setIdDegeEstado(idDegeEstado);
								// On insert, any positive indicator counts as set. The update
								// branch below reacts only to exactly 0 or 1, so for the book flag
								// a value of 2 sets it on a new record but never changes an
								// existing one.
								if (indEnvioLibro > 0){ newdegeConfEstMail.setIndEnvioLibro(true);}
								else {newdegeConfEstMail.setIndEnvioLibro(false);}
								// A group id is stored only while its flag is set; otherwise the
								// group column is set null.
								if (indCorreo > 0){ 
									newdegeConfEstMail.setIndCorreo(true);
									newdegeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo());}
								else {
									newdegeConfEstMail.setIndCorreo(false);
									newdegeConfEstMail.setNullIdGrupoCorreo();
									}
								if (indSms > 0){ newdegeConfEstMail.setIndSms(true);
									newdegeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());}
								else {newdegeConfEstMail.setIndSms(false);
										newdegeConfEstMail.setNullIdGrupoSms();}
								newdegeConfEstMail.insert(con);
								}	
						}
						else {
							//Sino es que ya estaba insertado
							if (idDegeEstado != 0){
								
								degeConfEstMail = null;
								boolean modify = false;
								//Recuperamos el primer registro
								degeConfEstMail = (CenopeDegeConfEstMail) vecDegeConfMail.get(0);
								
								//Si estaba marcado y se indica 0, se desmarca
								if ((degeConfEstMail.getIndEnvioLibro()) &&(indEnvioLibro == 0))
										{ modify = true;
										degeConfEstMail.setIndEnvioLibro(false);}
								//Si no estaba marcado y se indica 1, se marca
								else if ((!degeConfEstMail.getIndEnvioLibro()) && (indEnvioLibro == 1))
								{ modify = true;	
								degeConfEstMail.setIndEnvioLibro(true);}
								
								//Si ya estaba seleccionado
								if ((degeConfEstMail.getIndCorreo())&&(indCorreo == 0)){
									modify = true;
									degeConfEstMail.setIndCorreo(false);
									degeConfEstMail.setNullIdGrupoCorreo();
								}
								//Si no estaba seleccionado
								else if (!degeConfEstMail.getIndCorreo() &&(indCorreo ==1)){
									modify = true;
									degeConfEstMail.setIndCorreo(true);
									degeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo());
								} 
								//Cambio de grupo de correo
								else if (!degeConfEstMail.isNullIdGrupoCorreo() && (degeConfEstMail.getIdGrupoCorreo() != estadosMailRq.getEstados().getConfig(j).getIdListaCorreo()))
								{ modify= true;
								degeConfEstMail.setIdGrupoCorreo(estadosMailRq.getEstados().getConfig(j).getIdListaCorreo());}
								
								//Si ya estaba seleccionado
								if ((degeConfEstMail.getIndSms())&&(indSms == 0)){
									modify = true;
									degeConfEstMail.setIndSms(false);
									degeConfEstMail.setNullIdGrupoSms();
									}
								//Si no estaba seleccionado
								else if ((!degeConfEstMail.getIndSms())&&(indSms == 1)){
									modify = true;
									degeConfEstMail.setIndSms(true);
									degeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());
								}
								//Cambio de grupo de SMS
								else if (!degeConfEstMail.isNullIdGrupoSms() && (degeConfEstMail.getIdGrupoSms() != estadosMailRq.getEstados().getConfig(j).getIdListaSms()))
								{ modify= true;
								degeConfEstMail.setIdGrupoSms(estadosMailRq.getEstados().getConfig(j).getIdListaSms());}
								
								// The record is written, with the new user and timestamp, only
								// when some field changed, so an unchanged pair costs no update.
								if (modify){
									degeConfEstMail.setCodUsuarioAct(new String("")+estadosMailRq.getUser().getId());
									degeConfEstMail.setFecHorActExtended(new Date((new Date(System.currentTimeMillis())).getTime()));
									degeConfEstMail.update(con);
								}
								
								

							}
							
						}
							
					}
				}
				result = true;			
			} catch (SQLException e) {
				Object[] errores = new Object[1];
				errores[0]=e.toString();
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), (long) -100);
			}
			catch (GcgcCorruptedRegisterException e)
			{
				// A corrupted-register failure is reported with the RegisterWasModified message
				// and the same code -100.
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), (long) -100);
			}
		}
		return result;
	}

}
