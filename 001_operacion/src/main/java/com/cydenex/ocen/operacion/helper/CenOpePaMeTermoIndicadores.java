/*
 * Reads the efficiency indicators for one element over a date range and packs them into a single
 * Indicadore result. getIndicadore runs one named query method through GcqsQuerySystem on the
 * caller's connection, with the language code and the element id plus both dates as arguments. It
 * then reads two named result sets from the same execution: first the indicator descriptions with
 * their units, then one row per functional group carrying the figures. Each group column is copied
 * only when it is not SQL NULL, and calories are scaled down by one million. Statements and the
 * last result set are closed in a finally block.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.servlets.ICenOpePaMeTermoExtendedRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class CenOpePaMeTermoIndicadores {
	
	/**
		* ------------------------------------------- CONSTANTS-------------------------------------------
	*/
	
	private static final String _STR_QRY_TERMO_EJERCICIO 					 = "CENOPE_QRY_PAME_TERMO_EJERCICIO";
	/**
	 * Name of the result set holding the indicator descriptions and units; it is read before the
	 * group result set.
	 */
	private static final String _STR_QRY_INDICADORE  						 = "CENOPE_QRY_PAME_SECTION_INDICADORE";
	/**
	 * Name of the query method passed to GcqsQuerySystem; one execution of it yields both result
	 * sets.
	 */
	private static final String _STR_METHOD_TERMO_INDICADORE 	 			 = "CENOPE_MET_PAME_TERMO_INDICADORE";
	
	
	/**
	 * Column names read from each row of the group result set; each is checked for NULL before
	 * being read as a double.
	 */
	private static final String _STR_NOM_FUNCIONAL 							 = "NOM_FUNCIONAL";
	private static final String _STR_POT_EFICIENTE_BRUTA 				 	 = "POT_EFICIENTE_BRUTA";
	private static final String _STR_PROD_BRUTA 							 = "PROD_BRUTA";
	private static final String _STR_CONSUMO_AUX 							 = "CONSUMO_AUX";
	private static final String _STR_PROD_NETA 								 = "PROD_NETA";
	private static final String _STR_CONS_BRUTO 							 = "CONSUMO_BRUTO";
	private static final String _STR_CONS_NETO								 = "CONSUMO_NETO";
	private static final String _STR_CALORIAS 								 = "CALORIAS";
	private static final String _STR_TOTAL_AZUFRE 							 = "TOTAL_AZUFRE";
	private static final String _STR_COEF_UTILIZACION 						 = "COEF_UTILIZACION";
	private static final String _STR_COEF_CARGA 							 = "COEF_CARGA";
	private static final String _STR_COEF_UTIL_POT_DISP				 		 = "COEF_UTIL_POT_DISP";
	private static final String _STR_FUNC_GENERACION				 		 	 = "FUNC_GENERACION";
	private static final String _STR_FUNC_SINCRONO				 		 	 = "FUNC_SINCRONO";
	private static final String _STR_SOL_ARRANQUE				 		 	= "SOL_ARRANQUE";
	private static final String _STR_SOL_ARRANQUE_CALOR				 	 = "SOL_ARRANQUE_CALOR";
	private static final String _STR_SOL_ARRANQUE_TIBIO				 	 = "SOL_ARRANQUE_TIBIO";
	private static final String _STR_SOL_ARRANQUE_FRIO				 	 = "SOL_ARRANQUE_FRIO";
	private static final String _STR_TOTAL_SOL_EXITO				 	 = "TOTAL_SOL_EXITO";
	private static final String _STR_ARRANQUES_FALLIDOS				 	 = "ARRANQUES_FALLIDOS";
	private static final String _STR_PORC_TOTAL_SOL				 	 	 = "PORC_TOTAL_SOL";
	private static final String _STR_OTROS_ARRANQUE_CALOR				 	 = "OTROS_ARRANQUE_CALOR";
	private static final String _STR_OTROS_ARRANQUE_TIBIO				 	 = "OTROS_ARRANQUE_TIBIO";
	private static final String _STR_OTROS_ARRANQUE_FRIO				 	= "OTROS_ARRANQUE_FRIO";
	private static final String _STR_TOTAL_OTRAS_SOL				 	= "TOTAL_OTRAS_SOL";
	private static final String _STR_TOTAL_SOLICITUDES				 	 	= "TOTAL_SOLICITUDES";
	
	/**
	 * Columns read from each row of the description result set.
	 */
	private static final String _STR_INDICADOR_NOMBRE 				 	= "DESCRIPCION";
	private static final String _STR_UNIDAD 				 	= "UNIDAD";
	
	/**
	 * Inactivity columns, read like the other group figures and set only when not NULL.
	 */
	private static final String _STR_HORAS_INACT 				 	= "FUNC_INACT";
	private static final String _STR_AUX_INACT 				 	= "AUXILIAR_INACT";
	
	/**
	 * Divisor for the CALORIAS column; dividing the double column value by this long yields a
	 * double, so fractions are kept.
	 */
	private static final long _MILLON = 1000000;
	
	
	/**
	 * Builds the indicator result for element loIdSeqElements between dateInitial and dateEnd.
	 * Both dates must be non-null, since their getTime is called. Empty result sets give an
	 * Indicadore with no descriptions or groups.
	 */
	public ICenOpePaMeTermoExtendedRequest.Indicadore getIndicadore(ExecuteObject object,Connection conn,long loIdSeqElements,Date dateInitial, Date dateEnd)
		throws CenBusinessRuleException, GcqsQuerySystemException, SQLException, InvalidRequest, InvalidResult		
	{
		GcqsQuerySystem querySystem 		    = null;
		ICenOpePaMeTermoExtendedRequest.Indicadore rsIndicadore 			= null;
		ICenOpePaMeTermoExtendedRequest.Indicadore.Grupo rsGrupo 			= null;
		ICenOpePaMeTermoExtendedRequest.Indicadore.Descripcion rsDescripcion = null;
		Vector vAux					=null;
		Vector vAux2					=null;
		Vector vArgumentsValues		    =null;
		
		String sLanguage		        = object.getRequest().getLanguage().getLanguageCode();
		
		ResultSet rs = null;
		

		
		rsIndicadore = new ICenOpePaMeTermoExtendedRequest.Indicadore();

		rsDescripcion =	new ICenOpePaMeTermoExtendedRequest.Indicadore.Descripcion();
				
		try
		{	
			// The first argument group carries only the request language code; the second carries
			// the element id and the two dates. The groups and their elements are added in this
			// order, so reordering changes what the query method receives.
			vAux = new Vector();
			vAux.addElement(sLanguage);
			
			vAux2 = new Vector();
			vAux2.addElement(String.valueOf(loIdSeqElements));
			
			// java.sql.Date.toString renders the date as yyyy-mm-dd, so any time of day in
			// dateInitial or dateEnd is dropped from the argument.
			vAux2.addElement((new java.sql.Date(dateInitial.getTime())).toString());
			vAux2.addElement((new java.sql.Date(dateEnd.getTime())).toString());
			
			vArgumentsValues = new Vector();		
			vArgumentsValues.addElement(vAux); 
			vArgumentsValues.addElement(vAux2); 
			
			querySystem = new GcqsQuerySystem(_STR_METHOD_TERMO_INDICADORE,vArgumentsValues,
													0,
													"",
													0,
													object.getRequest().getLanguage().getLanguageCode(),
													object.getRequest().getCountry().getCountryCode());
		
				

			// The connection must be set before execute; it belongs to the caller and is not
			// closed here.
			querySystem.setConnection(conn);
			querySystem.execute();
			
			rs = querySystem.getResultSet(_STR_QRY_INDICADORE);
			
			// Descriptions are appended in the order the result set returns them.
			while (rs.next())
			{
				rsDescripcion =	new ICenOpePaMeTermoExtendedRequest.Indicadore.Descripcion();
				rsDescripcion.setNombreIndicador(rs.getString(_STR_INDICADOR_NOMBRE));
				rsDescripcion.setUnidad(rs.getString(_STR_UNIDAD));
				
				rsIndicadore.addDescripcion(rsDescripcion);
			}
			
			rs = querySystem.getResultSet( _STR_QRY_TERMO_EJERCICIO );
			
			// One Grupo is built and appended per row, in result set order.
			while( rs.next() )
			{
				rsGrupo					= new ICenOpePaMeTermoExtendedRequest.Indicadore.Grupo();

				rsGrupo.setDesGrupo( rs.getString( _STR_NOM_FUNCIONAL ) );
				
								
				// getDouble returns 0 for an SQL NULL, so the getString check keeps NULL columns
				// from being stored as 0. A NULL column leaves that Grupo setter uncalled, and the
				// field keeps its default.
				if(rs.getString(_STR_POT_EFICIENTE_BRUTA)!=null){
					rsGrupo.setPotEfiBrut( rs.getDouble( _STR_POT_EFICIENTE_BRUTA) );
				}
				
				if(rs.getString(_STR_PROD_BRUTA)!=null){
					rsGrupo.setProdBruta( rs.getDouble( _STR_PROD_BRUTA) );
				}
				
				if(rs.getString(_STR_CONSUMO_AUX)!=null){
					rsGrupo.setConsumoAux( rs.getDouble( _STR_CONSUMO_AUX) );
				}

				if(rs.getString(_STR_PROD_NETA)!=null){
					rsGrupo.setProdNeta( rs.getDouble( _STR_PROD_NETA) );
				}

				if(rs.getString(_STR_CONS_BRUTO)!=null){
					rsGrupo.setConsSpLord( rs.getDouble( _STR_CONS_BRUTO) );
				}

				if(rs.getString(_STR_CONS_NETO)!=null){
					rsGrupo.setConsSpNeto( rs.getDouble( _STR_CONS_NETO) );
				}

				if(rs.getString(_STR_CALORIAS)!=null){
					// Calories are stored scaled: a column value of 2,500,000 is set as 2.5.
					rsGrupo.setICalorie( rs.getDouble( _STR_CALORIAS)/_MILLON );
				}

				if(rs.getString(_STR_TOTAL_AZUFRE)!=null){
					rsGrupo.setTotalZolfo( rs.getDouble( _STR_TOTAL_AZUFRE) );
				}

				if(rs.getString(_STR_COEF_UTILIZACION)!=null){
					rsGrupo.setKU( rs.getDouble( _STR_COEF_UTILIZACION) );
				}

				if(rs.getString(_STR_COEF_CARGA)!=null){
					rsGrupo.setKP( rs.getDouble( _STR_COEF_CARGA) );
				}

				if(rs.getString(_STR_COEF_UTIL_POT_DISP)!=null){
					rsGrupo.setKUD( rs.getDouble( _STR_COEF_UTIL_POT_DISP) );
				}

				if(rs.getString(_STR_FUNC_GENERACION)!=null){
					rsGrupo.setFunzGener( rs.getDouble( _STR_FUNC_GENERACION) );
				}

				if(rs.getString(_STR_FUNC_SINCRONO)!=null){
					rsGrupo.setFunzSincr( rs.getDouble( _STR_FUNC_SINCRONO) );
				}

				if(rs.getString(_STR_SOL_ARRANQUE)!=null){
					rsGrupo.setAvvRichi( rs.getDouble( _STR_SOL_ARRANQUE) );
				}

				if(rs.getString(_STR_SOL_ARRANQUE_CALOR)!=null){
					rsGrupo.setAvvRiusCal( rs.getDouble( _STR_SOL_ARRANQUE_CALOR) );
				}

				if(rs.getString(_STR_SOL_ARRANQUE_TIBIO)!=null){
					rsGrupo.setAvvRiusTie( rs.getDouble( _STR_SOL_ARRANQUE_TIBIO) );
				}

				if(rs.getString(_STR_SOL_ARRANQUE_FRIO)!=null){
					rsGrupo.setAvvRiusFre( rs.getDouble( _STR_SOL_ARRANQUE_FRIO) );
				}
				
				if(rs.getString(_STR_TOTAL_SOL_EXITO)!=null){
					rsGrupo.setTotalAvRiu( rs.getDouble( _STR_TOTAL_SOL_EXITO) );
				}

				if(rs.getString(_STR_ARRANQUES_FALLIDOS)!=null){
					rsGrupo.setAvvFalliti( rs.getDouble( _STR_ARRANQUES_FALLIDOS) );
				}

				if(rs.getString(_STR_PORC_TOTAL_SOL )!=null){
					rsGrupo.setAffidaRien( rs.getDouble( _STR_PORC_TOTAL_SOL ) );
				}
				
				if(rs.getString(_STR_OTROS_ARRANQUE_CALOR)!=null){
					rsGrupo.setAltriAvCal( rs.getDouble( _STR_OTROS_ARRANQUE_CALOR) );
				}

				if(rs.getString(_STR_OTROS_ARRANQUE_TIBIO)!=null){
					rsGrupo.setAltriAvTie( rs.getDouble( _STR_OTROS_ARRANQUE_TIBIO) );
				}

				if(rs.getString(_STR_OTROS_ARRANQUE_FRIO)!=null){
					rsGrupo.setAltriAvFre( rs.getDouble( _STR_OTROS_ARRANQUE_FRIO) );
				}

				if(rs.getString(_STR_TOTAL_OTRAS_SOL)!=null){
					rsGrupo.setTotalAltri( rs.getDouble( _STR_TOTAL_OTRAS_SOL) );
				}

				if(rs.getString(_STR_TOTAL_SOLICITUDES )!=null){
					rsGrupo.setTotalAvvia( rs.getDouble( _STR_TOTAL_SOLICITUDES ) );
				}

				if(rs.getString(_STR_HORAS_INACT )!=null){
					rsGrupo.setFunzInact( rs.getDouble( _STR_HORAS_INACT ) );
				}
				
				if(rs.getString(_STR_AUX_INACT )!=null){
					rsGrupo.setAuxInact( rs.getDouble( _STR_AUX_INACT ) );
				}
				
				rsIndicadore.addGrupo(rsGrupo);
			}
	
		}
		finally
	  	{
             // Runs on success and on any thrown exception. Only the result set last assigned to
             // rs is closed here, after the query system's statements.
             if(querySystem != null)
                 querySystem.closeStatements();
			if(rs != null)
				rs.close();
		}
			
		return rsIndicadore;
	}
	
	
}
