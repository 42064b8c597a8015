package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers that write the SEGE planning header and its detail rows through the persistence
 * objects. No method here commits or closes the connection, so transaction control stays with the
 * caller.
 */
public class CenOpeSeGeHelper {

	/**
	 * Get the reference to the singleton instance of the Log
	 */
	private static Log logInstance = Log.getInstance();	
	
	/** Inserta datos de planificación y su detalle
	 * @param header              cabecera de datos
	 * @param segeAltaReg         alta de datos
	 * @param errorBundle         catálogo de errores
	 * @return Objeto de persistencia CenopeSegePlanificacion 
	 * @throws BusinessRuleException 
	 * @throws InvalidResult 
	 * @throws SQLException 
	 */
	public static CenopeSegePlanificacion insertSeGeneracion(
			CenOpeRqHeaderData header, CenOpeSegeData segeAltaReg,
			ResourceBundle errorBundle) throws SQLException,  InvalidResult, 
			BusinessRuleException {
		
		boolean booRet = false;
		long lCodSege = 0;
		
		
		// The update time is taken from the request once and reused for the header and written
		// back to the request at 157, so header and request carry the same instant.
		Timestamp fechaActual = new Timestamp(segeAltaReg.getFecHorAct().getTime());
		
		//SEGE_PLANIFICACION
		CenopeSegePlanificacion segeDb = new CenopeSegePlanificacion();
				
		//	ID_SEGE_PLANIFICACION
		//	Se calcula al hacer el newId


		//	COD_NODO_ASOCIADO
		String sCodNodoAsociado = null;
		sCodNodoAsociado = segeAltaReg.getCodNodoAsociado();
		// A null request field is written as an explicit SQL NULL rather than left unset; the same
		// pattern repeats for each nullable column below.
		if (sCodNodoAsociado != null) {
			segeDb.setCodNodoAsociado(sCodNodoAsociado);
		} else {
			segeDb.setNullCodNodoAsociado();
		}
				
				
		//	FEC_HOR_INI_TS
		java.sql.Timestamp dFecHorIniTs = segeAltaReg.getFecHorIniTs();
		if (dFecHorIniTs != null) {
			segeDb.setFecHorIniTs(dFecHorIniTs);
		} else {
			segeDb.setNullFecHorIniTs();
		}
		
				
		//	FEC_HOR_FIN_TS
		java.sql.Timestamp dFecHorFinTs = segeAltaReg.getFecHorFinTs();
		if (dFecHorFinTs != null) {
			segeDb.setFecHorFinTs(dFecHorFinTs);
		} else {
			segeDb.setNullFecHorFinTs();
		}
				
				
		// COD_ESTADO
		String sCodEstado = null;
		sCodEstado = segeAltaReg.getCodEstado();
		if (sCodEstado != null) {
			segeDb.setCodEstado(sCodEstado);
		} else {
			segeDb.setNullCodEstado();
		}
				
				
		// NUM_POT_INICIO
		if (segeAltaReg.isNullNumPotInicio()){
			// Numeric columns are checked through the request's isNull flag instead of a null
			// reference.
			segeDb.setNullNumPotInicio();
		} else {
			segeDb.setNumPotInicio(segeAltaReg.getNumPotInicio());
		}
				
				
		// NUM_POT_FIN
		if (segeAltaReg.isNullNumPotFin()){
			segeDb.setNullNumPotFin();
		} else {
			segeDb.setNumPotFin(segeAltaReg.getNumPotFin());
		}
				
				
		// NUM_ENERGIA
		if (segeAltaReg.isNullNumEnergia()){
			segeDb.setNullNumEnergia();
		} else {
			segeDb.setNumEnergia(segeAltaReg.getNumEnergia());
		}
				
				
		// COD_MANIOBRA_OPERACION
				
		String sCodManiobraOperacion = segeAltaReg.getCodManiobraOperacion();
		if (sCodManiobraOperacion != null) {
			segeDb.setCodManiobraOperacion(sCodManiobraOperacion);
		} else {
			segeDb.setNullCodManiobraOperacion();
		}
				
				
		// NUM_RAMPA_MAX_SUBIR
		segeDb.setNumRampaMaxSubir(segeAltaReg.getNumRampaMaxSubir());
				
		// NUM_RAMPA_MAX_BAJAR
		segeDb.setNumRampaMaxBajar(segeAltaReg.getNumRampaMaxBajar());
				
				
		// NUM_POT_PROGRAMADA
				
		segeDb.setNumPotProgramada(segeAltaReg.getNumPotProgramada());

		// COD_USUARIO_ACT
		segeDb.setCodUsuarioAct(segeAltaReg.getCodUsuarioAct());

		// FEC_HOR_ACT
		segeDb.setFecHorActExtended(new Date(fechaActual.getTime()));
		
		// The key must be drawn before insert and before the detail loop, because each detail
		// takes the header id from the request after it is copied back.
		segeDb.newId(header.getConn());
		// A new row starts at lock version 1; the request gets the same value so a later update or
		// delete built from it carries that version.
		segeDb.setOptimistLock(1L);
		
		booRet = segeDb.insert(header.getConn());
		// A false insert returns null before any detail row is written.
		if (!booRet) {
			return null;
		}		

		// Update the request data
		segeAltaReg.setIdSegePlanificacion(segeDb.getIdSegePlanificacion());
		segeAltaReg.setOptimistLock(1L);

		// insertDetalle reads the user and update time from this request object, so it must be
		// filled before the loop.
		segeAltaReg.setFecHorActExtended(new Date(fechaActual.getTime()));
		
		// getDetalle must not be null; an empty vector gives a header with no detail rows.
		Vector segeAltaList = segeAltaReg.getDetalle();
		int intNumSege = segeAltaList.size();
		CenopeSegeDatosPlanif segeDet = null;
		// Realizamos Inserción
		CenOpeSegeData._PlanData segeAlta = null;
		int intSegeCount = 0;
		int intOk = 0;
		for (intSegeCount = 0; intSegeCount < intNumSege; intSegeCount++){
			segeAlta = (CenOpeSegeData._PlanData) segeAltaList.elementAt(intSegeCount);
			segeAlta.getNumRampa();
			header.getConn();
			
			// Details are inserted in list order. The first one that reports failure returns null,
			// and the header and earlier details stay inserted on the connection.
			intOk =	insertDetalle(header, segeAlta, segeAltaReg);
		
			if(intOk == 1){
				return null;
			}
		}
			
		return (segeDb);
	}


	/** Inserta un registro de detalle de planificación
	 * @param header              cabecera de datos
	 * @param segeAltaReg         detalle a insertar
	 * @param base                datos de la planificación a la que pertenece
	 * @return 0 si se inserta, 1 si no se inserta
	 * @throws BusinessRuleException 
	 * @throws InvalidResult 
	 * @throws SQLException 
	 */
	public static int insertDetalle(CenOpeRqHeaderData header,
			                        CenOpeSegeData._PlanData segeAltaReg,
			                        CenOpeSegeData base) throws SQLException,  InvalidResult, 
			                        BusinessRuleException {
		
		// Returns a flag instead of throwing for a refused insert: 0 inserted, 1 insert returned
		// false. SQL errors still propagate. base must already hold the header id.
		boolean booRet = false;
		
		//SEGE_DATOS_PLANIF
		CenopeSegeDatosPlanif segeDb = new CenopeSegeDatosPlanif();
		
		//	ID_SEGE_DATOS_PLANIF
		//	Se genera con el newId

		//	ID_SEGE_PLANIFICACION
		segeDb.setIdSegePlanificacion(base.getIdSegePlanificacion());

		
		// COD_USUARIO_ACT
		segeDb.setCodUsuarioAct(base.getCodUsuarioAct());
		
		// FEC_HOR_ACT
        segeDb.setFecHorAct(base.getFecHorAct());

		// OPTIMIST_LOCK

		segeDb.setOptimistLock(1L);
				
		// FEC_HOR_PLANIFICACION_TS
		segeDb.setFecHorPlanificacionTs(segeAltaReg.getFecHorPlanificacionTs());
				
				
		// NUM_POT_PLAN
		segeDb.setNumPotPlan(segeAltaReg.getNumPotPlan());


		// NUM_ENERG_PLAN
		segeDb.setNumEnergPlan(segeAltaReg.getNumEnergPlan());

				
		// NUM_RAMPA
		segeDb.setNumRampa(segeAltaReg.getNumRampa());

		segeDb.newId(header.getConn());
		// The generated id is copied to the request item before the insert, so it is set even when
		// the insert then returns false.
		segeAltaReg.setIdSegeDatosPlanif( segeDb.getIdSegeDatosPlanif() );
		
		booRet = segeDb.insert(header.getConn());
		if (!booRet) {
			return 1;
		}		

			
		return 0;
	}
	
	/** Modifica datos de planificación y su detalle
	 * @param conn                Conexion activa
	 * @param segeDb              Objeto de persistencia a modificar
	 * @param segeModRq           Datos a modificar
	 * @param header              cabecera de datos
	 * @return code boolean
	 * @throws GcgcCorruptedRegisterException 
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws SQLException 
	 */
	public static boolean updateSeGeneracion(Connection conn,
			                                          CenopeSegePlanificacion segeDb,
			                                          CenOpeSegeData segeModRq,CenOpeRqHeaderData header)
			                                          throws GcgcCorruptedRegisterException, 
			                                          SQLException, GcqsQuerySystemException, BusinessRuleException {
		
		boolean booRet = false;
		boolean bflag = false;
		int intSegeCount = 0;
		int intNumSege = 0;
		Vector segeModList = null;
		Vector resulDetalle = null;
		Vector resulCamDetalle = null;
		String where = null;
		int icontador =0;
		int indexDetalle = 0;
		
		
		// A null persistence object yields false without touching the request.
		if (segeDb == null) {
			return false;
		}
		
		segeModList = segeModRq.getDetalle();
		
		// Realizamos Modificación
		CenopeSegeDatosPlanif segeDet = null;

		//	ID_SEGE_PLANIFICACION
		// No se actualiza.

		//	COD_NODO_ASOCIADO
		// No se actualiza.
				
				
		//	FEC_HOR_INI_TS
		java.sql.Timestamp tIni = segeModRq.getFecHorIniTs();
		if (tIni != null) {
			segeDb.setFecHorIniTs(tIni);
		} else {
			segeDb.setNullFecHorIniTs();
		}
						
				
		//	FEC_HOR_FIN_TS
		java.sql.Timestamp tFin = segeModRq.getFecHorFinTs();
		if (tFin != null) {
			segeDb.setFecHorFinTs(tFin);
		} else {
			segeDb.setNullFecHorFinTs();
		}
				
				
		// COD_ESTADO
		String sCodEstado = segeModRq.getCodEstado();
		if (sCodEstado != null) {
			segeDb.setCodEstado(sCodEstado);
		} else {
			segeDb.setNullCodEstado();
		}
				
				
		// NUM_POT_INICIO
		if (segeModRq.isNullNumPotInicio()){
			segeDb.setNullNumPotInicio();
		} else {
			segeDb.setNumPotInicio(segeModRq.getNumPotInicio());
		}

				
		// NUM_POT_FIN
		if (segeModRq.isNullNumPotFin()){
			segeDb.setNullNumPotFin();
		} else {
			segeDb.setNumPotFin(segeModRq.getNumPotFin());
		}
				
				
		// NUM_ENERGIA
		if (segeModRq.isNullNumEnergia()){
			segeDb.setNullNumEnergia();
		} else {
			segeDb.setNumEnergia(segeModRq.getNumEnergia());
		}
				
				
		// COD_MANIOBRA_OPERACION
				
		String sCodManiobraOperacion = segeModRq.getCodManiobraOperacion();
		if (sCodManiobraOperacion != null) {
			segeDb.setCodManiobraOperacion(sCodManiobraOperacion);
		} else {
			segeDb.setNullCodManiobraOperacion();
		}
				
				
		// NUM_RAMPA_MAX_SUBIR
		segeDb.setNumRampaMaxSubir(segeModRq.getNumRampaMaxSubir());

				
		// NUM_RAMPA_MAX_BAJAR
		segeDb.setNumRampaMaxBajar(segeModRq.getNumRampaMaxBajar());

				
				
		// NUM_POT_PROGRAMADA
				
		segeDb.setNumPotProgramada(segeModRq.getNumPotProgramada());


		// OPTIMIST_LOCK
		segeDb.setOptimistLock(segeModRq.getOptimistLock());
		
		
		// COD_USUARIO_ACT
		segeDb.setCodUsuarioAct( segeModRq.getCodUsuarioAct() );
		
		
		// FEC_HOR_ACT
		Timestamp fechaActual;
		// Unlike insert, the update time comes from the system date through the header, not from
		// the request.
		fechaActual = CenOpeComunHelper.getSystemDateTs(header);
		segeDb.setFecHorActExtended(new Date(fechaActual.getTime()));


		// The request's lock version is passed through to update. A false result returns before
		// any detail row is touched.
		booRet = segeDb.update(conn);
		if (!booRet) {
			return false;
		}		
		
		// Update the request data
		long idSegePlanificacion = segeDb.getIdSegePlanificacion();
		segeModRq.setIdSegePlanificacion( idSegePlanificacion );
		// The caller sees the new update time in the request.
		segeModRq.setFecHorAct(fechaActual);

		intNumSege = segeModList.size();

        where = new String("ID_SEGE_PLANIFICACION = ") ;
        where = where + segeDb.getIdSegePlanificacion() ;
       	// All stored details of this header are loaded once and matched by id against the request
       	// list. The scan is nested, so cost grows as request items times stored rows.
       	resulDetalle = CenopeSegeDatosPlanif.search( conn, where, "" );

		if(resulDetalle != null) {
		   icontador = resulDetalle.size();

		   // Only request items whose id matches a stored row are updated. Items with no match
		   // change nothing, and stored rows absent from the request are left as they are.
		   for (intSegeCount = 0; intSegeCount < intNumSege; intSegeCount++){

		   	CenOpeSegeData._PlanData segeModReg = 
				(CenOpeSegeData._PlanData) segeModList.elementAt(intSegeCount);

				long idSegeDatosPlanifLista = segeModReg.getIdSegeDatosPlanif();

//Comprobamos si el registro se encuentra ya en DB
				  indexDetalle = 0;
				  bflag = false;
		   	  // Stops at the first stored row with the same id.
		   	  while( !bflag && indexDetalle < icontador )
		 	  {
			    segeDet = (CenopeSegeDatosPlanif)resulDetalle.elementAt(indexDetalle);

				  if( segeDet.getIdSegeDatosPlanif() ==  idSegeDatosPlanifLista )     //Registro encontrado: se actualiza
				  {

					  // Only power, energy and ramp are changed; the planning timestamp of an
					  // existing row is kept.
					  segeDet.setNumPotPlan( segeModReg.getNumPotPlan() );
					  segeDet.setNumEnergPlan( segeModReg.getNumEnergPlan());

					  segeDet.setNumRampa( segeModReg.getNumRampa());


					  // COD_USUARIO_ACT
					  segeDet.setCodUsuarioAct(   segeModRq.getCodUsuarioAct() );

					  segeDet.setFecHorActExtended( new Date( fechaActual.getTime()));

					  booRet = segeDet.update(conn);
					  // A failed detail update returns false; the header and earlier details stay
					  // updated on the connection.
					  if (!booRet) {
						  return false;
					  }

					  bflag = true;  //ENCONTRADO
				  } //if

				  indexDetalle++;


			  } // while
			

		   } // for
		} // if

			
		
	// Reaching here means the header update succeeded, and every matched detail update did too.
	return booRet;
}
	
	/** Elimina datos de planificación y su detalle
	 * @param conn                Conexion activa
	 * @param segeDb              Objeto de persistencia a eliminar
	 * @param segeDelRq           Datos a eliminar
	 * @return code boolean
	 * @throws GcgcCorruptedRegisterException 
	 * @throws GcqsQuerySystemException 
	 * @throws SQLException 
	 */ 
	public static boolean deleteSeGeneracion(
			Connection conn, CenopeSegePlanificacion segeDb,
			CenOpeSegeData segeDelRq) throws GcgcCorruptedRegisterException, 
			GcqsQuerySystemException, SQLException {

		boolean booRet = false;
		
		if (segeDb == null) {
			return false;
		}
		
		// Details are removed first only when the stored and request lock versions match.
		// Otherwise the header delete is still attempted with the request's key and version, and
		// detail rows are left in place.
		if (segeDb.getOptimistLock() == (segeDelRq.getOptimistLock())){
			long lIdSegePlanificacion = 0;
			lIdSegePlanificacion = segeDelRq.getIdSegePlanificacion();
					
			// An id of 0 in the request deletes nothing and returns false.
			if (lIdSegePlanificacion == 0){
				return false;
			}
			
			int iOk = 0;
			iOk = CenOpeSeGeHelper.deleteDatos(conn, lIdSegePlanificacion);
			// deleteDatos returns 0 (no details) or 1 (deleted); both go on to the header delete.
			if (iOk != 0){
				if (iOk != 1){
					return false;
				}
			}
			
			segeDb.setIdSegePlanificacion(lIdSegePlanificacion);
			segeDb.setOptimistLock(segeDelRq.getOptimistLock());
			booRet = segeDb.delete(conn);
		} else { 
			segeDb.setIdSegePlanificacion(segeDelRq.getIdSegePlanificacion());
			segeDb.setOptimistLock(segeDelRq.getOptimistLock());
			booRet = segeDb.delete(conn);
		}
		
		
		return booRet;
	}

	/** Borra de la tabla DATOS_PLANIF los registros relacionados con la clave
	 * dada. Si se encuentra algún error al borrar lanza una excepción.
	 * 
	 * @param         Connection _connection
	 * @param         long lIdSegePlanificacion
	 * @return int el objeto es borrado (1), el objeto no es borrado porque no existe (0)
	 * @exception     SQLException
	 */
	public static int deleteDatos(
								 Connection _connection, long lIdSegePlanificacion 
								) throws SQLException
	{
		// Counts first so a header with no details returns 0 without issuing the DELETE.
		String		   ls_where       = new String();
		ResultSet                ls_rs  = null;
		java.sql.Statement       myStatement = null;
		long              ll_recordCount = 0;

		// Check if the object with the given key exists or not
		try
		{
			myStatement = _connection.createStatement();

			// The id is a long, so the text put into the SQL is only digits and sign.
			ls_where = "ID_SEGE_PLANIFICACION = "  + lIdSegePlanificacion;
		   
			ls_rs = myStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT" +
			                                 " FROM CENOPE_SEGE_DATOS_PLANIF" +
			                                 " WHERE "    + ls_where);   
			// COUNT(*) always returns exactly one row, so the result of next() is not checked.
			ls_rs.next();
			ll_recordCount = ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
		}
		catch (SQLException e)
		{
			// When the count query fails, resources are closed and the exception is rethrown.
			if(ls_rs != null) {
				ls_rs.close();
			}
			if(myStatement != null) {
				myStatement.close();
			}
			throw e;
		}

		// The object is not in the database !
		if (ll_recordCount == 0)
		{
			return 0;
		}

		try
		{
			myStatement = _connection.createStatement();
			myStatement.executeUpdate("DELETE CENOPE_SEGE_DATOS_PLANIF" +
			                          " WHERE " + ls_where);
			myStatement.close();
		}
		catch (SQLException e)
		{
			if(myStatement != null) {
				myStatement.close();
			}
			// A failed delete closes the statement and rethrows.
			throw e;
		}
		
		return 1;
	}
	
	
	/**
	 * Comprueba la existencia de un registro de SE Planificación por su clave
	 * @param      conn Conexion activa 
	 * @param      lIdSegePlanificacion clave
	 * @return CenopeSegePlanificacion Objeto de persistencia asociado a la clave
	 * @throws SQLException
	 */
	public static CenopeSegePlanificacion existSegePlanificacion(Connection conn,
			                                                     long lIdSegePlanificacion) 
			                                                     throws SQLException{
		// updateSeGeneracion and deleteSeGeneracion return false when handed a null object.
		CenopeSegePlanificacion plan = CenopeSegePlanificacion.read(conn, lIdSegePlanificacion);
		return plan;
	}

	/**
	 * Consulta la configuración de medidas de una utilización y un nodo asociado
	 * @param _header cabecera de datos
	 * @param java.lang.String _sCodUtilizacion
	 * @param java.lang.String _sCodNodoAsociado
	 * @return java.util.Vector Objeto Vector
	 * @throws BusinessRuleException 
	 * @throws GcqsQuerySystemException 
	 * @throws GcgcCorruptedRegisterException 
	 * @throws SQLException 
	 */
	public static Vector findCodParamMedidasSeGe(CenOpeRqHeaderData _header,
                                                String _sCodUtilizacion,
                                             String _sCodNodoAsociado)
                                             throws SQLException, 
                                             GcgcCorruptedRegisterException, 
                                             GcqsQuerySystemException, 
                                             BusinessRuleException {

        Vector resultado = new Vector();
        // Quotes are doubled by escapeSqlLiteral, for example O'X becomes 'O''X', so the value
        // stays inside the literal.
        String where = new String("COD_UTILIZACION = '");
        where = where + escapeSqlLiteral(_sCodUtilizacion) + "' AND COD_NODO_ASOCIADO = ";
        where = where + (_sCodNodoAsociado != null ? "'" + escapeSqlLiteral(_sCodNodoAsociado) + "'" : null);

        Vector vResultsList = null;
        vResultsList = CenopeSegeConfigMedidas.search( _header.getConn(), where, "" );

        int iNumResult = vResultsList.size();
        // With no matches, the empty vector created above is returned.
        if ((vResultsList != null) && (iNumResult != 0)){
            resultado = vResultsList;
        }


	   //Traducir resultados por código de parámetro
	   decodeWithRefCodParam( _header, resultado );

        
        // The returned objects already carry the external code written by decodeWithRefCodParam,
        // not the stored CodParam.
        return resultado;

    }

	/** Duplica las comillas simples para usar el valor dentro de un literal SQL */
	private static String escapeSqlLiteral(String _sValue) {
		// Null stays null.
		return _sValue == null ? null : _sValue.replace("'", "''");
	}

   /** Reemplaza el CodParam de CENOPE_SEGE_CONFIG_MEDIDAS por su Codigo externo 
	  * @param _header cabecera de datos
	  * @param _vecSegeConfig Vector de objetos de persistencia de la tabla CenopeSegeConfigMedidas	
	  */
	 private static void decodeWithRefCodParam( CenOpeRqHeaderData	 _header,
												  Vector                    _vecSegeConfig ) 
														   throws SQLException
	 {
	  CenbdtRefCodParam                pCenbdtRefCodParam = null;
	  CenopeSegeConfigMedidas      pCenopeSegeConfigMedidas = null;


	  for( int i = 0; i < _vecSegeConfig.size(); i++ )
	  {

		 pCenopeSegeConfigMedidas = (CenopeSegeConfigMedidas)_vecSegeConfig.elementAt(i);

		 // Objects are changed in place, so the caller's vector sees the new codes.
		 long loCodClave = pCenopeSegeConfigMedidas.getCodParam();

		 pCenbdtRefCodParam = CenbdtRefCodParam.read(_header.getConn(),loCodClave);

		 // Rows with no reference entry keep their stored CodParam.
		 if ( pCenbdtRefCodParam != null )
		 {

			 String sCodigo = pCenbdtRefCodParam.getCodigo();
			 // The external code must be numeric text; otherwise Long.parseLong throws
			 // NumberFormatException, which is not caught here.
			 pCenopeSegeConfigMedidas.setCodParam(Long.parseLong(sCodigo));
		 }

	  }

	 }

}
