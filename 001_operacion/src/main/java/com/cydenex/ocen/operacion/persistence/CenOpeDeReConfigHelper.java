/*
 * Updates configuration-field and state records from a CenOpeDeReConfigData over a connection
 * supplied by the caller. Each method reads a record by the parameter key parsed as a long, then
 * writes the request value, user id, timestamp and optimistic lock. All three turn auto-commit off
 * without committing, so the caller ends the transaction. A missing record or a misplaced new
 * entry only sets the result to false and the loop goes on, so every other entry is still written
 * before false is returned.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;

public class CenOpeDeReConfigHelper
{
	
	/**
	 * The private constructor prevents callers from creating instances; all work is done in the
	 * static methods.
	 */
	private CenOpeDeReConfigHelper()
	{
		
	}
	
	/**return textual
	 */
	public String toString() {
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	/**
	 * Returns true only when every existing entry's record was found; new entries are inserted
	 * with a freshly generated id. Example: of three existing keys, if the second has no record,
	 * the first and third are still updated and false is returned.
	 */
	static public boolean setConfig( Connection con,CenOpeDeReConfigData configData, CenOpeRqHeaderData header )
					throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		int 		iNumParametros = 0;
		boolean 	bOk    		   = true; //True si no hubo errores
		Date		fecHorActual;	
		CenopeDereConfigCampos param           = null;
		
		
		// Read once so all rows written in this call share one timestamp.
		fecHorActual = CenOpeComunHelper.getSystemDate(header);
		
		
		con.setAutoCommit( false );
				
		iNumParametros = configData.getParameterCount();
		for( int i=0; i<iNumParametros; i++ )
		{
			
			if( configData.isNew( i ) )//Alta
			{
				param = new CenopeDereConfigCampos();
				
				param.setCodCampo  (configData.getParameter( i ).getKey()); 					//Cód Configuración Descargo
				param.setIndObligatorio(configData.getParameter( i ).getValue());               //Indicador Obligatoriedad
				param.setCodUsuarioAct(new Long(configData.getUserId()).toString());			//Código Usuario                
				param.setFecHorAct(fecHorActual); 
				param.newId(con);                                                               //Generamos el nuevo Id
				param.insert(con);
			}
			else  //Actualización
			{			
				param = CenopeDereConfigCampos.read(
						con, 
						new Long(configData.getParameter( i ).getKey()) );
							
				if (param!=null) {	
					param.setIndObligatorio (configData.getParameter( i ).getValue());
					param.setCodUsuarioAct(new Long(configData.getUserId()).toString());
					param.setFecHorAct (fecHorActual);
					param.setOptimistLock( configData.getParameter( i ).getOptimistLock() );
					param.update(con);
				}
				else {bOk = false;}
			}
			
		}
		return bOk;
	}

	/**
	 * Entries flagged as new are ignored and do not affect the result.
	 */
	static public boolean setEstadosInstalacion( Connection con, CenOpeDeReConfigData estadosData,CenOpeRqHeaderData header )
		throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException
	{
		int 				iNumEstados = 0;
		boolean 			bOk    		= true; //True si no hubo errores
		CenopeDereConfigEstados param           =null;
		Date 				fecHorActual=null;


		fecHorActual = CenOpeComunHelper.getSystemDate(header);

		
		con.setAutoCommit( false );
				
		iNumEstados = estadosData.getParameterCount();
		for( int i=0; i<iNumEstados; i++ )
		{
			
			if( !estadosData.isNew( i ) )
			{
				param = CenopeDereConfigEstados.read(
						con, 
						new Long(estadosData.getParameter( i ).getKey()) );
				
				if (param!=null) {		
					param.setIndRelatorio (estadosData.getParameter( i ).getValue()); 				  //Indicador Relatorio Instalacion
					param.setCodUsuarioAct(new Long(estadosData.getUserId()).toString());			  //Código Usuario                
					param.setFecHorAct (fecHorActual); 												  //Fecha Hora Actualizacion      
					param.setOptimistLock(estadosData.getParameter( i ).getOptimistLock());
					param.update(con);
					
				}else {bOk = false;}
			}			
		
		}
		return bOk;
		}

	/**
	 * Entries flagged as new are not written and make the result false; the system date is fetched
	 * for each row instead of once.
	 */
	static public boolean setEstadosDespacho( Connection con, CenOpeDeReConfigData estadosData,CenOpeRqHeaderData header)
	throws GcgcCorruptedRegisterException, SQLException, GcqsQuerySystemException, BusinessRuleException 
	{
	boolean bOk    		= true; //True si no hubo errores
	int 	iNumEstados = 0;
	
	con.setAutoCommit( false );
	
	CenopeDereEstadosGen param=null;
	iNumEstados = estadosData.getParameterCount();
	for( int i=0; i<iNumEstados; i++ ) 
	{
		if (estadosData.isNew( i )) {bOk = false;}
		else{
		    param= CenopeDereEstadosGen.read(
				con , 
				new Long(estadosData.getParameter( i ).getKey())
				);    
			
				if (param!=null) {
					param.setIndRelatorioDg (estadosData.getParameter( i ).getValue());				//Indicador Relatorio Despacho      
					param.setCodUsuarioAct(new Long(estadosData.getUserId()).toString());			//Código Usuario                
					param.setFecHorAct (CenOpeComunHelper.getSystemDate(header)); 									//Fecha Hora Actualizacion      
					param.setOptimistLock(estadosData.getParameter( i ).getOptimistLock());
					param.update(con);
				}else {bOk = false;}
		}	
	}
	
	return bOk;
	}
}
