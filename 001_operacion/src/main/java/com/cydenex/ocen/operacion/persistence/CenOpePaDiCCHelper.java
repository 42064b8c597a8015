package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.bdm.helper.CenBdiMeasureReadingsRequestData;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.util.DynamicQueryObject;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * Librería de ejecución de consultas al modelo de datos común.
 *
 */
public class CenOpePaDiCCHelper {

	public static long _lCodPerDaily = 15;

	public static long _lCodPerHour = 404;

	public static long _lCodPerSeconds = 48;
	
	private static final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";

	private static final int _TAM_INICIAL = 11;

	private static final double _MILLISECONDS_IN_HOUR = 3600000.0;
	
	 
	/**
	 * @return java.lang.String Represents the textual representation of the
	 *         bean.
	 */
	@Override
	public String toString() {
		return ObjectAnalyzer.toString( this, false, true );
	}

	/**
	 * Obtiene los codigos parametros de todas las medidas
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param sCodPeriodo. 					Codigo del periodo
	 * @param sCodCentral. 					Codigo de la Central
	 * @param sCodGrupo. 					Codigo del Grupo
	 * @param sCodUtilizacion.				Codigo de la utilizacion
	 * @param vecCodMed.					Vector sin inicializar para los cod_medida
	 * @param htCodMed.						HashTable sin inicializar para  {"DES_MEDIDA", {"COD_MEDIDA", "TITULO", "UNIDAD"}}
	 * @throws SQLException.				Error en la base de datos.
	 */
	public static void findCodParamMedidas(CenOpeRqHeaderData header, String sCodUtilizacion, String sCodCentral, String sCodGrupo, String sCodPeriodo, List vecCodMed, Hashtable htCodMed) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
	 	
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		
		Long lCodMedida = null;
		String sDesMedida = "";
		String sTitulo = "";
		String sUnidad = "";
		
		vecArgs.add( sCodCentral );
		vecArgs.add( sCodPeriodo );
		vecArgs.add( sCodGrupo );
		vecArgs.add( sCodUtilizacion );
		vecArgs.add( sCodCentral );
		vecArgsList.add( vecArgs );	
	
		try{
			sMethodName = "CENOPE_MET_PADICC_OBTENER_COD_MEDIDAS";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			if( vecResults.size() > 0 ){
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );					 
				while ( rset.next() ){
					lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
					sDesMedida = rset.getString("DES_MEDIDA");
					sTitulo = rset.getString("TITULO");
					sUnidad = rset.getString("UNIDAD");
					List vMedida = new Vector( _TAM_INICIAL );	
					vMedida.add(lCodMedida);	
					vMedida.add(sTitulo);
					vMedida.add(sUnidad);
					Log.getInstance().trace(lCodMedida+" -> "+sDesMedida);
					htCodMed.put(sDesMedida.trim(),vMedida);
					vecCodMed.add(lCodMedida);
				}	
				if (rset != null) rset.close();					
			}		 
		}finally{
			if (querySystem != null)
				querySystem.closeStatements();			
		}		
	}

	/**
	 * Obtiene los codigos parametros de todas las medidas de la curva de capabilidad (DES_MEDIDA_CORTA)
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param sCodPeriodo. 					Codigo del periodo
	 * @param sCodCentral. 					Codigo de la Central
	 * @param sCodGrupo. 					Codigo del Grupo
	 * @param sCodUtilizacion.				Codigo de la utilizacion
	 * @param vecCodMed.					Vector sin inicializar para los cod_medida
	 * @param htCodMed.						HashTable sin inicializar para  {"DES_MEDIDA", {"COD_MEDIDA", "TITULO", "UNIDAD", "DES_MEDIDA_CORTA"}}
	 * @throws SQLException.				Error en la base de datos.
	 */
	public static void findCodParamMedidasCC(CenOpeRqHeaderData header, String sCodUtilizacion, String sCodCentral, String sCodGrupo, String sCodPeriodo, List vecCodMed, Hashtable htCodMed) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
	 	
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		
		Long lCodMedida = null;
		String sDesMedida = "";
		String sTitulo = "";
		String sUnidad = "";
		String sDesMedidaCorta = "";
		
		vecArgs.add( sCodCentral );
		vecArgs.add( sCodPeriodo );
		vecArgs.add( sCodGrupo );
		vecArgs.add( sCodUtilizacion );
		vecArgs.add( sCodCentral );
		vecArgsList.add( vecArgs );	
	
		try{
			sMethodName = "CENOPE_MET_PADICC_OBTENER_COD_MEDIDAS_CC";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			if( vecResults.size() > 0 ){
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );					 
				while ( rset.next() ){
					lCodMedida = new Long(rset.getLong("COD_MEDIDA"));
					sDesMedida = rset.getString("DES_MEDIDA");
					sTitulo = rset.getString("TITULO");
					sUnidad = rset.getString("UNIDAD");
					sDesMedidaCorta = rset.getString("DES_MEDIDA_CORTA");
					if ((sDesMedida == null) || htCodMed.containsKey(sDesMedida))
						throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("MeasurementDuplicate"),-100);
					else {
						List vMedida = new Vector( _TAM_INICIAL );	
						vMedida.add(lCodMedida);	
						vMedida.add(sTitulo);
						vMedida.add(sUnidad);
						vMedida.add(sDesMedidaCorta);
						Log.getInstance().trace(lCodMedida+" -> "+sDesMedida);
						htCodMed.put(sDesMedida.trim(),vMedida);
						vecCodMed.add(lCodMedida);
					}
				}	
				if (rset != null) rset.close();					
			}		 
		}finally{
			if (querySystem != null)
				querySystem.closeStatements();			
		}		
	}

	/**
	 * Obtiene los codigos parametros de todas las medidas que se indican que no se gestionan por la BDM
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param sCodUtilizacion.				Codigo de la utilizacion
	 * @param sCodGrupo. 					Codigo del Grupo
	 * @param htCodMedNoBDM.				HashTable sin inicializar para  {"DES_MEDIDA", {"COD_MEDIDA al ser 0, indica que es medida NO BDM", "TITULO", "UNIDAD"}}
	 * @throws SQLException.				Error en la base de datos.
	 */
	public static void findCodMedidasNoBDM(CenOpeRqHeaderData header, String sCodUtilizacion, String sCodGrupo, Hashtable htCodMedNoBDM) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
	 	
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		
		Long lCodMedida = null;
		String sDesMedida = "";
		String sTitulo = "";
		String sUnidad = "";
		
		vecArgs.add( sCodUtilizacion );
		vecArgs.add( sCodGrupo );
		vecArgsList.add( vecArgs );	
	
		try{
			sMethodName = "CENOPE_MET_PADICC_OBTENER_MEDIDAS_NO_BDM";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			if( vecResults.size() > 0 ){
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );	
				while ( rset.next() ){
					lCodMedida = new Long(0);
					sDesMedida = rset.getString("DES_MEDIDA");
					sTitulo = rset.getString("TITULO");
					sUnidad = rset.getString("UNIDAD");
					List vMedida = new Vector( _TAM_INICIAL );	
					vMedida.add(lCodMedida);	
					vMedida.add(sTitulo);
					vMedida.add(sUnidad);
					Log.getInstance().trace(lCodMedida+" -> "+sDesMedida);
					htCodMedNoBDM.put(sDesMedida.trim(),vMedida);
				}	
				if (rset != null) rset.close();					
			}		 
		}finally{
			if (querySystem != null)
				querySystem.closeStatements();			
		}		
	}
		
	/**
	 * Obtiene los grupos de la central
	 *
	 * @param header. 					Objeto con los datos necesarios de GC.
	 * @param sCodCentral. 				Codigo de la Central
	 * @param htGrupos.					Hashtable sin inicializar para "cod_grupo"/"des_grupo" 
	 * @throws SQLException.			Error en la base de datos.
	 */
	public static Vector findGruposCentral(CenOpeRqHeaderData header, String sCodCentral, Hashtable htGrupos) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		
		List vGrupos = null;
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		
		Long lCodGrupo = null;
		String sDesGrupo = "";	
		
		vecArgs.add( sCodCentral );
		vecArgsList.add( vecArgs );	
			
		try{
			sMethodName = "CENOPE_MET_PADICC_GRUPOS_CENTRAL";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			if( vecResults.size() > 0 ){
				vGrupos = new Vector( _TAM_INICIAL );
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );		
												 
				while ( rset.next() ){
					lCodGrupo = new Long(rset.getLong("COD_GRUPO"));
					sDesGrupo = rset.getString("DES_GRUPO");
					Log.getInstance().trace(lCodGrupo+" -> "+sDesGrupo);					
					htGrupos.put(lCodGrupo, sDesGrupo);
					vGrupos.add(lCodGrupo);
				}	
				if (rset != null) rset.close();					
			}		 
		}finally{
			if (querySystem != null)
				querySystem.closeStatements();			
		}	
		return (Vector)vGrupos;	
	}


	/**
	 * Obtiene el codigo correspondiente a la periodicidad diaria
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @throws SQLException.				Error en la base de datos.
	 * @throws BusinessRuleException
	 */
	public static String obtenerPeriodicidad(CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {

		String sCodPeriodo = "";
		CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();

		refCodParam = CenbdtRefCodParam.read(header.getConn(), _lCodPerDaily);
		sCodPeriodo = refCodParam.getCodigo();
		
		if (sCodPeriodo == null)
			throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("CodPeriodoNotFound"),-100);
			
		return sCodPeriodo;
	}


	/**
	 * Obtiene la descripcion correspondiente al codigo de medida intro
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param codParam. 					Clave de la medida
	 * @throws SQLException.				Error en la base de datos.
	 * @throws GcgcCorruptedRegisterException
	 * @thorws GcqsQuerySystemException 
	 * @thorws BussinessRuleException
	 */
	public static String findDesFromParam(CenOpeRqHeaderData header, long codParam) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
	 	
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		
		String codP = new Long(codParam).toString();
		vecArgs.add( codP );
		vecArgsList.add( vecArgs );	
		
		try{
			sMethodName = "CENOPE_MET_PADICC_GET_DES_BY_PARAM";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			
			if( vecResults.size() > 0 ){
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );					 
				rset.next();
				return rset.getString("DES_MEDIDA");
			}
			else return "";		 
				
		}catch (java.sql.SQLException e) {
			Log.getInstance().trace(e.toString() );			
			throw e;
		}catch (isf.util.GcqsQuerySystemException e) {
			Log.getInstance().trace(e.toString() );			
			throw e;
		}finally{
			if( querySystem != null )
				querySystem.closeStatements();
		}	
	}			


	/**
	 * Obtiene la claves de las indisponibilidades pertenecientes a un grupo y las guarda en un vector,
	 * guarda los datos pertenecientes a una indisponibilidad en un vector, este vector lo guarda en un htCodInIn
	 * siendo la clave la cod de la indisponibilidad. 
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param sCodGrupo.  					Codigo del Grupo a consultar
	 * @param lCodGrupo.					Codigo del Grupo en Long a consultar
	 * @param sDesGrupo. 					Descripcion del Grupo a consultar
	 * @param vecCodInIn. 					Vector sin inicializar, aqui guardaremos las claves de las indisponibilidades
	 * @param htCodInIn. 					Hashtable sin inicalizar, para clave -> {COD_INDISPONIBILIDAD, {COD_GRUPO, DES_GRUPO, COD_INDISPONIBILIDAD, COD_ININ_INCIDENCIAS_USU, FEC_HOR_INI_TS,
	 											FEC_HOR_FIN_TS, DES_ESTADO, NOM_FUNCIONAL, POT_AFECTADA, NUM_ENERG_INDISPONIBLE, COMENTARIO}}
	 * @param tsFecHorRef.					Fecha y hora utilizada para la busqueda que nos devolvera todas aquellas incidencias que contengan este dia.
	 * @throws SQLException.				Error en la base de datos.
	 * @throws GcgcCorruptedRegisterException
	 * @thorws GcqsQuerySystemException 
	 * @thorws BussinessRuleException
	 */
	public static void findCodInIn(CenOpeRqHeaderData header, String sCodGrupo, long lCodGrupo, String sDesGrupo,
								    List vecCodInIn, Hashtable htCodInIn, Timestamp tsFecHorRef) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
	 	
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		
		Long lCodInIn = null;
		String sIdInInIncidUsu = "";
		Timestamp dFecHorIniTs = null;
		Timestamp dFecHorFinTs = null;
		String sDesEstado = "";
		String sNomFuncional = "";
		double dPotAfectada = 0;
		double dNumEnergIndisp = 0;
		String sDesComentario = "";
		
		vecArgs.add( sCodGrupo );
		vecArgs.add( tsFecHorRef.toString() );
		vecArgsList.add( vecArgs );	
	
		try{
			sMethodName = "CENOPE_MET_PADI_ININ";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			if( vecResults.size() > 0 ){
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );					 
				while ( rset.next() ){
					lCodInIn = new Long(rset.getLong("ID_INCIDENCIA"));
					sIdInInIncidUsu = rset.getString("COD_ININ_INCIDENCIAS_USU");
					dFecHorIniTs = rset.getTimestamp("FEC_HOR_INI_TS");
					dFecHorFinTs = rset.getTimestamp("FEC_HOR_FIN_TS");
					sDesEstado = rset.getString("DES_ESTADO");
					sNomFuncional = rset.getString("NOM_FUNCIONAL");
					dPotAfectada = rset.getDouble("POT_AFECTADA");
					dNumEnergIndisp = rset.getDouble("NUM_ENERG_INDISPONIBLE");
					sDesComentario = rset.getString("COMENTARIO");
					List vIncidenciasInt = new Vector( _TAM_INICIAL );	
						vIncidenciasInt.add(new Long(lCodGrupo));
						vIncidenciasInt.add(sDesGrupo);
						vIncidenciasInt.add(lCodInIn);
						vIncidenciasInt.add(sIdInInIncidUsu);
						vIncidenciasInt.add(dFecHorIniTs);
						vIncidenciasInt.add(dFecHorFinTs);
						vIncidenciasInt.add(sDesEstado);
						vIncidenciasInt.add(sNomFuncional);
						vIncidenciasInt.add( new Double( dPotAfectada ) );

						vIncidenciasInt.add( new Double( dNumEnergIndisp ) );
						vIncidenciasInt.add(sDesComentario);
							
						htCodInIn.put(lCodInIn, vIncidenciasInt);
						vecCodInIn.add(lCodInIn);
				}	
				if (rset != null) rset.close();					
			}		 
		}finally{
			if (querySystem != null)
				querySystem.closeStatements();			
		}		
	
	}


	/**
	 * Obtiene la claves de las indisponibilidades ingenieria pertenecientes a una indisponibilidad y las guarda en un vector,
	 * guarda los datos pertenecientes a dicha indisponibilidad en un vector, este vector lo guarda en un htCodInGen
	 * siendo la clave la cod de la indisponibilidad de ingenieria. 
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param lCodInIn.  					Codigo de la Incidencia
	 * @param vecCodInGen. 					Vector sin inicializar, aqui guardaremos las claves de las indisponibilidades
	 * @param htCodInGen. 					Hashtable sin inicialar, para clave -> {ID_INCIDENCIA_GEN, {ID_INCIDENCIA}}
	 * @throws SQLException.				Error en la base de datos.
	 * @throws GcgcCorruptedRegisterException
	 * @thorws GcqsQuerySystemException 
	 * @thorws BussinessRuleException
	 */
	public static void findInGen(CenOpeRqHeaderData header, Long lCodInIn, List vecCodInGen, Hashtable htCodInGen) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
	 	
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		
		Long lCodInGen = null;
		String sDesComentario = "";
		
		vecArgs.add( String.valueOf(lCodInIn) );
		vecArgsList.add( vecArgs );	
			
		try{
			sMethodName = "CENOPE_MET_PADICC_INGE";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			if( vecResults.size() > 0 ){
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );					 
				while ( rset.next() ){
					lCodInGen = new Long(rset.getLong("ID_INCIDENCIA_GEN"));
					List vIncidenciasGen = new Vector( _TAM_INICIAL );	
					vIncidenciasGen.add(lCodInIn);
					htCodInGen.put(lCodInGen, vIncidenciasGen);
					vecCodInGen.add(lCodInGen);
				}	
				if (rset != null) rset.close();					
			}		 
		}finally{
			if (querySystem != null)
				querySystem.closeStatements();			
		}		
	
	}


	/**
     * Obtener vector  & hashtable de indisponibilidades de ingenieria para el grupo que entra como parametro.
     * 
     * @param header. 						Objeto con los datos necesarios de GC.
     * @param sCodGrupo. 					Grupo
	 * @param sFecHorRef1.					Fecha de referencia (DD/MM/YYYY), sera para hacer la comprobacion de que id_incidencias existen el dia
	 * 										o el dia - 1h.
	 * @param tsFecHorRef2.					Fecha de referencia + 1 dia.
	 * @param tsFecHorRef3.					Fecha de referencia - 1 hora. 
     * @param htInGen. 						Hashtable sin inicialar, para clave -> {ID_INGE, {ID_INGE, FEC_HOR_INI, FEC_HOR_FIN, ELEMENTO_AFECTADO, ENE_INDISP, COD_INGE, COMENTARIO,
		 										ESTADO, POT_AFECTADA, COMENTARIO_2, OPTIMIST_LOCK, MOTIVO}}
     * @return void.
     * @throws SQLException.				Error en la base de datos.
	 * @throws GcgcCorruptedRegisterException
	 * @thorws GcqsQuerySystemException 
	 * @thorws BussinessRuleException
  	 */
	public static void obtenerIncGeneracion(CenOpeRqHeaderData header, String sCodGrupo, 
   							 String sFecHorRef1, Timestamp tsFecHorRef2, Timestamp tsFecHorRef3,
							 Hashtable htInGen) throws SQLException, GcgcCorruptedRegisterException, 
													   GcqsQuerySystemException, BusinessRuleException {
	
		Locale locale = new Locale( header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode() );
	
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		long lIdInge = 0;
		String dFecHorIni = "";
		String dFecHorFin = "";
		String sElementoAfectado = "";
		double dEneIndisp = 0;
		String sCodInge = "";
		String sComentario1 = "";
		String sComentario2 = "";
		long lOptLock = 0;
		String sEstado = "";
		double dPotAfectada = 0;
		String sMotivo = null;
			
		vecArgs.add(sFecHorRef1);
		vecArgs.add(tsFecHorRef2.toString());
		vecArgs.add(tsFecHorRef3.toString());
		vecArgs.add(sCodGrupo);
		vecArgsList.add( vecArgs );

		try {

			String sQuery = new String ( "SELECT A.ID_INGE_INCIDENCIA AS ID_INGE, " );
				   sQuery += "TO_CHAR(A.FEC_HOR_INI_TS, 'DD/MM/YYYY HH24:MI') AS FEC_HOR_INI, ";
				   sQuery += "TO_CHAR(A.FEC_HOR_FIN_TS, 'DD/MM/YYYY HH24:MI') AS FEC_HOR_FIN,";
				   sQuery += "(SELECT NOM_FUNCIONAL FROM CENBDE_V_ELEMENTOS WHERE ID_SECUENCIAL_ELEMENTOS = B.COD_NODO_ASOCIADO) AS ELEMENTO_AFECTADO,";
				   sQuery += "(SELECT TRUNC(SUM(ENE_INDISPONIBLE),2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA) AS ENE_INDISP, ";
				   sQuery += "B.COD_INGE_DETALLE_USU AS COD_INGE, ";
				   sQuery += "NVL((SELECT JK.COMENTARIO_PADICC FROM CENOPE_PADICC_INGE_COMENTARIOS JK WHERE B.COD_INGE_DETALLE_USU = JK.ID_INGE_INCIDENCIA),";
				   sQuery += "(SELECT COM1.DES_COMENTARIO " ;
				   sQuery += "FROM CENOPE_INGE_COMENTARIOS COM1 " ;
				   sQuery += "WHERE COM1.ID_INGE_COMENTARIO = (SELECT MIN(COM2.ID_INGE_COMENTARIO) " ;
				   sQuery += "\t\t\t\t\t \t \t \t FROM CENOPE_INGE_COMENTARIOS COM2 " ;
				   sQuery += "    \t\t\t\t\t \t\t WHERE COM2.ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA))) AS COMENTARIO, " ;
				   sQuery += "EST.DES_ESTADO AS ESTADO, " ;
				   sQuery += "ROUND(B.POT_NOMINAL - (SELECT TRUNC(SUM(POT_DISPONIBLE),2) FROM CENOPE_INGE_TRAMOS WHERE ID_INGE_INCIDENCIA = A.ID_INGE_INCIDENCIA)) AS POT_AFECTADA, ";
				   sQuery += "NVL((SELECT JK.OPTIMIST_LOCK FROM CENOPE_PADICC_INGE_COMENTARIOS JK WHERE B.COD_INGE_DETALLE_USU = JK.ID_INGE_INCIDENCIA), 1) AS OPTIMIST_LOCK, " ;
				   sQuery += "(SELECT JK.COMENTARIO_PADICC FROM CENOPE_PADICC_INGE_COMENTARIOS JK WHERE B.COD_INGE_DETALLE_USU = JK.ID_INGE_INCIDENCIA) AS COMENTARIO_2 " ;
				   sQuery += ", (SELECT MOT.DES_CORT_MOTIVOS FROM CENBDT_V_DEGE_INGE_MOTIVOS MOT, CENOPE_INGE_REL_MOTIVO_TIPOGR GR " ;
				   sQuery += "WHERE MOT.COD_MOTIVOS = GR.COD_MOTIVOS AND GR.ID_INGE_REL_MOTIVO_TIPOGR = A.ID_INGE_REL_MOTIVO_TIPOGR) AS MOTIVO " ;
				   sQuery += "FROM CENOPE_INGE_INCIDENCIAS A, " ;
				   sQuery += "CENOPE_INGE_DETALLE B, " ;
				   sQuery += "(SELECT A.ID_INGE_INCIDENCIA, COUNT(C.ID_INGE_INDISP) AS NUM_INDISP ";
				   sQuery += "FROM CENOPE_INGE_INCIDENCIAS A, ";
				   sQuery += "CENOPE_INGE_TRAMOS B, ";
				   sQuery += "CENOPE_INGE_INDISP C ";
				   sQuery += "WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
				   sQuery += "AND B.ID_INGE_TRAMOS = C.ID_INGE_TRAMOS\t ";
				   sQuery += "AND C.COD_INGE_ESTADO_IND <> 'AI' ";
				   sQuery += "GROUP BY A.ID_INGE_INCIDENCIA) D, ";
				   sQuery += "CENOPE_INGE_ESTADOS EST ";
				   sQuery += "WHERE A.ID_INGE_INCIDENCIA = B.ID_INGE_INCIDENCIA ";
				   sQuery += "AND D.NUM_INDISP >= 1 ";
				   sQuery += "AND A.ID_INGE_INCIDENCIA = D.ID_INGE_INCIDENCIA ";
			
			// se escapan las comillas para que los parametros no alteren la sentencia
			String sFecHorRef1Sql = (sFecHorRef1 == null) ? null : sFecHorRef1.replace("'", "''");
			String sCodGrupoSql = (sCodGrupo == null) ? "null" : "'" + sCodGrupo.replace("'", "''") + "'";

			String sFecHorRef1Ini = sFecHorRef1Sql + " 00:00:00";
			String sFecHorRef1Fin = sFecHorRef1Sql + " 23:59:59";			

			sQuery += "AND ((A.FEC_HOR_INI_TS BETWEEN to_date('" + sFecHorRef1Ini + "', 'DD/MM/YYYY HH24:MI:SS') AND to_date('" + sFecHorRef1Fin + "', 'DD/MM/YYYY HH24:MI:SS') ) OR ";
   		    sQuery += "(A.FEC_HOR_FIN_TS BETWEEN to_date('" + sFecHorRef1Ini + "', 'DD/MM/YYYY HH24:MI:SS') AND to_date('" + sFecHorRef1Fin + "', 'DD/MM/YYYY HH24:MI:SS') ) OR ";
			sQuery += " (to_date('" + sFecHorRef1Sql + " 01:00:00', 'DD/MM/YYYY HH24:MI:SS') BETWEEN A.FEC_HOR_INI_TS AND A.FEC_HOR_FIN_TS))";
			sQuery += "AND B.COD_NODO_ASOCIADO = " + sCodGrupoSql ;
			sQuery += " AND EST.ID_INGE_ESTADO = A.ID_INGE_ESTADO";

			ArrayList lstIncidencias = new ArrayList( _TAM_INICIAL );
			lstIncidencias = DynamicQueryObject.executeTempSentence(header.getConn(), sQuery, false);
			long lNumIncidencias = lstIncidencias.size();
		
			if( lNumIncidencias > 0 ){
				for( int i = 0; i < lNumIncidencias; i ++ ) {
					RegOutBD vIncidencias = null;
					vIncidencias = ( RegOutBD ) lstIncidencias.get( i );
					
					lIdInge = (new Long(vIncidencias.getString())).longValue();
					dFecHorIni = vIncidencias.getString();
					Log.getInstance().trace(dFecHorIni);
					dFecHorIni = dFecHorIni.substring(0, 16); // hasta mm
					dFecHorFin = vIncidencias.getString();
					dFecHorFin = dFecHorFin.substring(0, 16); // hasta mm
					sElementoAfectado = vIncidencias.getString();
					dEneIndisp = (new Double (vIncidencias.getString())).doubleValue();
					sCodInge = vIncidencias.getString();
					sComentario1 = vIncidencias.getString();
					sEstado = vIncidencias.getString();
					dPotAfectada = (new Double (vIncidencias.getString())).doubleValue(); 
					lOptLock = (new Long(vIncidencias.getString())).longValue();
					sComentario2 = vIncidencias.getString();
					sMotivo = vIncidencias.getString();

					DecimalFormatSymbols  fSymbols = new DecimalFormatSymbols( locale );
		   			fSymbols.setDecimalSeparator( '.' );		
					DecimalFormat numberFormatter = new DecimalFormat( "###0.00;-###0.00" );
					numberFormatter.setDecimalFormatSymbols( fSymbols );

					String sEneIndisp = numberFormatter.format( dEneIndisp );
					String sPotAfectada = numberFormatter.format( dPotAfectada );

					List vInGen = new Vector( _TAM_INICIAL );	
					vInGen.add( new Long( lIdInge ) );
					vInGen.add( dFecHorIni );
					vInGen.add( dFecHorFin );
					vInGen.add( sElementoAfectado );
					vInGen.add( sEneIndisp );
					vInGen.add( sCodInge );
					vInGen.add( sComentario1 );
					vInGen.add( sEstado );
					vInGen.add( sPotAfectada );
					vInGen.add( sComentario2 );
					vInGen.add( new Long( lOptLock ) );
					vInGen.add( sMotivo );

					htInGen.put( new Long( lIdInge ), vInGen);
				}
			}
		}finally{
			if (querySystem != null)
				querySystem.closeStatements();		
		}		
	} // obtenerIncGeneracion


	/**
	 * Obtiene las mediciones de las medidas indicadas para un grupo en una serie de fichero de medidas
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param lstMeasuresRequest.			Objeto con las medidas a obtener. 
	 * @param htMeasures.					Objeto HashTable vacio donde se devolvera un Hashtable con un vector de valores por cada medida
	 * @throws SQLException.				Error en la base de datos.
	 * @throws GcgcCorruptedRegisterException
	 * @thorws GcqsQuerySystemException 
	 * @thorws BussinessRuleException
	 */
	public static void getMeasurementReadings( CenOpeRqHeaderData header,
  											   ArrayList lstMeasuresRequest,
  											   Hashtable htMeasures ) throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		String[] lCodMed = null;
		List vValor = null;
		
		int iNumMed = lstMeasuresRequest.size();
		if(iNumMed > 0) {
			lCodMed = new String[ iNumMed ];
			int i = 0;
			for ( i = 0; i < iNumMed; i++ ) {
				CenBdiMeasureReadingsRequestData data = (CenBdiMeasureReadingsRequestData)lstMeasuresRequest.get( i );
				lCodMed[i] = String.valueOf( data.getMeasureCode() ); 
			}	
		}

		vecArgs.add( lCodMed  );
		vecArgsList.add( vecArgs );	
	
			try{
			sMethodName = "CENOPE_MET_OBTENER_MEDICIONES";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			
			if( vecResults.size() > 0 ){
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );					 
				while ( rset.next() ){
					vValor = new Vector( _TAM_INICIAL );
					Long lCodMeasure = new Long(rset.getLong("COD_MEDIDA"));
					Long lValMeasure = new Long(rset.getLong("VALOR"));
					vValor.add( lValMeasure );
					htMeasures.put( lCodMeasure, vValor );
				}	
				if (rset != null) rset.close();					
			}						 
			}finally {
				if (querySystem != null)
					querySystem.closeStatements();			
		}
	}


	/**
	 * Calcula la energia posible en dia, mes y año a partir de una fecha de referencia
	 * Si la fecha de referencia no tiene cursor de potencia acreditada, se devolvera un vacio en las energias posibles.
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param tsFecHorRef.					Fecha y hora de referencia de la cual se calculara las energias posibles.
	 * @param sGroup.						Identificador de grupo del cual se vuelcan los datos.
	 * @param vFechas.						Vector de timestamps, sin inicializar, para guardar las fechas relacionadas con los valores. (Se ordenaran de mas a menos modulo)
	 * @param htEnergiaPosible.				Vector sin inicializar donde se guardaran todos los sumatorios de potencias para calculos posteriores.
	 * @param vecEnergiasPosibles.			Vector sin inicial donde se guaran las cantidades de energia posible dia, mes y anual consecuivamente a partir de una fecha de referencia.
	 * @throws InvalidResult
	 * @thorws InvalidRequest 
	 * @throws InvalidValueFormatException				
	 * @throws MissingMandatoryFieldException 
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException

	 */
	public static void calcEnergiaPosible( CenOpeRqHeaderData header, Timestamp tsFecHorRef, String sGroup, 
										   List vFechas, Hashtable htEnergiaPosible, List vecEnergiasPosibles) 
							throws InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException,
							       SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
		Double  dRefEnePosibleDia = null;
		Double  dRefEnePosibleMes = null;
		Double  dRefEnePosibleAnio = null;
		List vFechasAux = null;

		calcEnePosibleGrupo( header, sGroup, vFechas, htEnergiaPosible );

		vFechasAux = copyListDates( (Vector)vFechas );
		dRefEnePosibleDia = new Double( calcEnePosibleDia( tsFecHorRef, (Vector)vFechasAux, htEnergiaPosible ) );
		vFechasAux = copyListDates( vFechas );
		dRefEnePosibleMes = new Double( calcEnePosibleMes( tsFecHorRef, (Vector)vFechasAux, htEnergiaPosible ) );
		vFechasAux = copyListDates( vFechas );
		dRefEnePosibleAnio = new Double( calcEnePosibleAnio( tsFecHorRef, (Vector)vFechasAux, htEnergiaPosible ) );

		vecEnergiasPosibles.add(dRefEnePosibleDia);
		vecEnergiasPosibles.add(dRefEnePosibleMes);
		vecEnergiasPosibles.add(dRefEnePosibleAnio);
	}


	/**
	 * Obtiene los datos de potencia acreditada para el grupo indicado y los ordena en un vector las claves y en un HashTable
	 *
	 * @param header. 						Objeto con los datos necesarios de GC.
	 * @param sCodGrupo.					Grupo del cual queremos mirar los datos.
	 * @param vFechas.						Vector sin inicializar para guardar en orden decendente las claves para buscarlas en el HashTable.
	 * @param htEnergiaPosible.				Hashtable sin inicializar para guardar los datos por fecha
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static void calcEnePosibleGrupo(CenOpeRqHeaderData header, String sCodGrupo, List vFechas, Hashtable htEnergiaPosible) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
	 	
		GcqsQuerySystem querySystem = null;
		ResultSet rset = null;
		List vecArgs = new Vector( _TAM_INICIAL );
		List vecArgsList = new Vector( _TAM_INICIAL );
		String sMethodName;
		List vecResults = new Vector( _TAM_INICIAL );
		List vecAux = new Vector( _TAM_INICIAL );
		
		Timestamp tsFecha = null;
		double dValor = 0.0;	
		
		vecArgs.add( sCodGrupo );
		vecArgsList.add( vecArgs );	
			
		try{
			sMethodName = "CENOPE_MET_PADICC_OBTENER_POT_ACREDITADA";
			querySystem = new GcqsQuerySystem(sMethodName, (Vector)vecArgsList, header.getUser().getId(),
											  			  header.getUser().getName(), header.getProfile().getId(), 
														  header.getLanguage().getLanguageCode(), 
														  header.getCountry().getCountryCode());
			querySystem.setConnection( header.getConn() );
			querySystem.execute();			 
			vecResults = querySystem.getResults();
			if( vecResults.size() > 0 ){
				vecAux = (Vector)vecResults.get( 0 );			 
				rset = (ResultSet)vecAux.get( 1 );					 
				while ( rset.next() ){
					tsFecha = new Timestamp(rset.getTimestamp("FECHA").getTime());
					dValor = rset.getDouble("VALOR");
					
					vFechas.add(tsFecha);
					htEnergiaPosible.put( tsFecha, new Double(dValor) );
				}	
				if (rset != null) rset.close();					
			}		 
		}finally{
			if (querySystem != null)
				querySystem.closeStatements();			
		}			
	}


	/**
	 * Calcula la energia posible en dia para un grupo a partir de una fecha de referencia.
	 *
	 * @param tsFecha.						Fecha y hora de referencia de la cual se mirara la energia posible para ese dia, cojera todo el dia.
	 * @param vFechas.						Vector sin inicializar para guardar en orden decendente las claves para buscarlas en el HashTable.
	 * @param htEnergiaPosible.				Hashtable sin inicializar para guardar los datos por fecha
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static double calcEnePosibleDia(Timestamp tsFecha, List vFechas, Hashtable htEnergiaPosible) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		
		Timestamp tsFecHorFin = null;
		double dEnergiaPosible = 0.0;
		
		Calendar cal = Calendar.getInstance();
		cal.setTime( new Date( tsFecha.getTime() ) );
		cal.add( Calendar.DATE, 1); // se incrementa un dia
		cal.add( Calendar.SECOND, -1); // se decrementan justo 1 segundo para que igual a las 00:00:00 no pille el dia siguiente
		tsFecHorFin = new Timestamp( cal.getTime().getTime() );

		dEnergiaPosible = evaluaFechas(tsFecha, tsFecHorFin , vFechas, htEnergiaPosible);
	
		return dEnergiaPosible;
	}


	/**
	 * Calcula la energia posible en mes para un grupo a partir de una fecha de referencia.
	 *
	 * @param tsFecha.						Fecha y hora de referencia de la cual se mirara la energia posible para ese mes, el inicio es el 1º dia del mes 00:00:00 a 23:59:59 del dia de la fecha de referencia.
	 * @param vFechas.						Vector sin inicializar para guardar en orden decendente las claves para buscarlas en el HashTable.
	 * @param htEnergiaPosible.				Hashtable sin inicializar para guardar los datos por fecha
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static double calcEnePosibleMes(Timestamp tsFecha, List vFechas, Hashtable htEnergiaPosible) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		
		Timestamp tsFechaIni = null;
		Timestamp tsFecHorFin = null;
		double dEnergiaPosible = 0.0;
		
		// día 1 del mes
		Calendar calIni = Calendar.getInstance();
		calIni.setTime( new Date( tsFecha.getTime() ) );
		calIni.set( Calendar.DATE, 1); // primer día del mes
		tsFechaIni = new Timestamp( calIni.getTime().getTime() );

		// fin del día de referencia
		Calendar calEnd = Calendar.getInstance();
		calEnd.setTime( new Date( tsFecha.getTime() ) );
		calEnd.add( Calendar.DATE, 1); // se incrementa un dia
		calEnd.add( Calendar.SECOND, -1); // se decrementan justo 1 segundo para que igual a las 00:00:00 no pille el dia siguiente
		tsFecHorFin = new Timestamp( calEnd.getTime().getTime() );

		dEnergiaPosible = evaluaFechas(tsFechaIni, tsFecHorFin, vFechas, htEnergiaPosible);
		
		return dEnergiaPosible;
	}


	/**
	 * Calcula la energia posible en año para un grupo a partir de una fecha de referencia.
	 *
	 * @param tsFecha.						Fecha y hora de referencia de la cual se mirara la energia posible para ese año, el inicio es el 1º dia del año 00:00:00 a 23:59:59 del dia de la fecha de referencia.
	 * @param vFechas.						Vector sin inicializar para guardar en orden decendente las claves para buscarlas en el HashTable.
	 * @param htEnergiaPosible.				Hashtable sin inicializar para guardar los datos por fecha
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws BusinessRuleException
	 */
	public static double calcEnePosibleAnio(Timestamp tsFecha, List vFechas, Hashtable htEnergiaPosible) throws SQLException,
		GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {
		
		Timestamp tsFechaIni = null;
		Timestamp tsFecHorFin = null;
		double dEnergiaPosible = 0.0;
		
		// día 1 del año
		Calendar calIni = Calendar.getInstance();
		calIni.setTime( new Date( tsFecha.getTime() ) );
		calIni.set( Calendar.DAY_OF_YEAR, 1); // primer día del año
		tsFechaIni = new Timestamp( calIni.getTime().getTime() );

		// fin del día de referencia
		Calendar calEnd = Calendar.getInstance();
		calEnd.setTime( new Date( tsFecha.getTime() ) );
		calEnd.add( Calendar.DATE, 1); // se incrementa un dia
		calEnd.add( Calendar.SECOND, -1); // se decrementan justo 1 segundo para que igual a las 00:00:00 no pille el dia siguiente
		tsFecHorFin = new Timestamp( calEnd.getTime().getTime() );
		
		dEnergiaPosible = evaluaFechas(tsFechaIni, tsFecHorFin , vFechas, htEnergiaPosible);
		
		return dEnergiaPosible;
	}


	/**
	 * Hace una copia de una lista de java.sql.timestamp para hacer un tractamiento diferente.
	 * Devuelve null si la lista esta vacia.
	 *
	 * @param vFechas.						Vector de timestamp ordenados de mas a menos modulo.
	 */
	public static List copyListDates(List vFechas) {
	
		int iSizeList = 0;
		List vFechasAux = null;

		iSizeList = vFechas.size();
		
		if (iSizeList > 0) {
			vFechasAux = new Vector( _TAM_INICIAL );
			
			for (int i = 0; i < iSizeList; i++)
				vFechasAux.add(vFechas.get(i));
		}
		
		return vFechasAux;
	}


	/**
	 * Evalua recursivamente una lista de fechas y las elimina a partir de la ultima evaluada, sumando el total de la energia posible.
	 *
	 * @param tsFechaIni.					Fecha y hora de inicio para mirar la energia posible.
	 * @param tsFechaFin.					Fecha y hora de fin para mirar la energia posible.
	 * @param vFechas.						Vector de timestamps, los cuales tienen que estar ordenados de mas a menos modulo, siendo el primero el mas grande.
     */
	  
	private static double evaluaFechas(Timestamp tsFechaIni, Timestamp tsFechaFin, List vFechas, Hashtable htEnergiaPosible) {
		
		double dEnergiaPosible = 0;
		double dPotMaxNeta = 0;
		double dHoursOfDifference = 0;
		int	iSize = 0;
	
		iSize = (vFechas == null) ? 0 : vFechas.size();
		if (iSize > 0 ){
			Timestamp tsFechaEvaluar = (Timestamp)vFechas.get(0);
			dPotMaxNeta = ((Double)htEnergiaPosible.get(tsFechaEvaluar)).doubleValue(); 
			
			// fecha anterior o igual al inicio: su potencia se aplica a todo el periodo
			if (!tsFechaEvaluar.after(tsFechaIni) && tsFechaEvaluar.before(tsFechaFin)){ 
				dHoursOfDifference = hoursOfDifference(tsFechaIni, tsFechaFin);
				dEnergiaPosible += (dPotMaxNeta * dHoursOfDifference);
			}
			
			if (tsFechaEvaluar.after(tsFechaIni) && tsFechaEvaluar.before(tsFechaFin)) {
				dHoursOfDifference = hoursOfDifference(tsFechaEvaluar, tsFechaFin);
				dEnergiaPosible += (dPotMaxNeta * dHoursOfDifference);
				
				vFechas.remove(tsFechaEvaluar);
				iSize = vFechas.size();
				
				//si hay mas datos se evalua recursivamente el tramo desde el inicio hasta la fecha leida
				if (iSize > 0)
					dEnergiaPosible += evaluaFechas(tsFechaIni, tsFechaEvaluar, vFechas, htEnergiaPosible);
				else { // se miran las horas desde el inicio del periodo
					dHoursOfDifference = hoursOfDifference(tsFechaIni, tsFechaEvaluar);
					dEnergiaPosible += (dPotMaxNeta * dHoursOfDifference);
				}
			}
			
			// fecha posterior al fin: no afecta al periodo, se descarta y se evaluan las anteriores
			if (!tsFechaEvaluar.before(tsFechaFin)) {
				vFechas.remove(tsFechaEvaluar);
				dEnergiaPosible += evaluaFechas(tsFechaIni, tsFechaFin, vFechas, htEnergiaPosible);
			}
			
			return dEnergiaPosible;
		}
		else
			return 0;
	}


	/**
	 * Calcula la diferencia de horas, devuelve el valor en forma de double.
	 *
	 * @param tsFechaIni.					Fecha y hora inicial para calcular la diferencia.
	 * @param tsFechaEnd.					Fecha y hora final para calcular la diferencia.
	 */
	private static double hoursOfDifference(Timestamp tsFechaIni, Timestamp tsFechaEnd){
		
		double dHours = 0;
		long lMillisIni = 0;
		long lMillisEnd = 0;

		Calendar calIni = Calendar.getInstance();
		Calendar calEnd = Calendar.getInstance();
		
		calIni.setTime( tsFechaIni );
		calEnd.setTime( tsFechaEnd );	

		lMillisIni = calIni.getTime().getTime();
		lMillisEnd = calEnd.getTime().getTime();
		
		if (lMillisIni < lMillisEnd)
			dHours = ((double)lMillisEnd - lMillisIni) / _MILLISECONDS_IN_HOUR;

		return dHours;
	}

}
