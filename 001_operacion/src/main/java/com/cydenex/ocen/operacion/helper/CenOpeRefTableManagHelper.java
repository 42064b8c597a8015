package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.bdi.persistence.CenbdmMedicionC;
import com.cydenex.ocen.bdi.persistence.CenbdmMedicionS;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeBdiInst;
import com.cydenex.ocen.operacion.persistence.CenopeBdiRelModInst;
import com.cydenex.ocen.operacion.persistence.CenopeConfigCounter;
import com.cydenex.ocen.operacion.persistence.CenopeDegeConfigEstados;
import com.cydenex.ocen.operacion.persistence.CenopeDegeDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDegeEstadosGen;
import com.cydenex.ocen.operacion.persistence.CenopeIngeConfigEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIngeEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIngeIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIninConfigCampos;
import com.cydenex.ocen.operacion.persistence.CenopeIninConfigEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIninEstados;
import com.cydenex.ocen.operacion.persistence.CenopeIninIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelInge;
import com.cydenex.ocen.operacion.persistence.CenopeIninTiposInforme;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigDays;
import com.cydenex.ocen.operacion.persistence.CenopeRelaConfigTurnos;
import com.cydenex.ocen.operacion.persistence.CenopeRelaEstados;
import com.cydenex.ocen.operacion.persistence.CenopeRelaRelInstEstados;
import com.cydenex.ocen.operacion.persistence.CenopeVertiVertidos;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.String_helper;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

/**
 * Tratamiento de las Tablas de Referencia (asignación /
 * desasignación). Algunas pueden pasar por parámetro sus registros
 * relacionados, pero otras llevan programación para recuperar
 * información...
 *
 */
public class CenOpeRefTableManagHelper
{
	
	/**
	 * All methods are static and take the connection from the caller. None of them commits or
	 * rolls back, so a failure part way leaves whatever was already written on _conn to the
	 * caller's transaction.
	 */
	private static final int _NUMBER_COLUMNS_DATA = 15;
    /**
     * Width used to size the rows read from the query system in obtainValuesQS.
     */
    private static final int _NUMBER_COLUMNS_QS = 8;
    /**
     * Bundle key for the message used when a query-system call fails in getSfiori.
     */
    private static final String _ERROR_QS = "ErrorWhileExecutingMethod";
		

	/**
	 * Asignación de la Tabla de Referencia de Contadores.
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	public static void assignCont( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		List eltos = null;
		String strWhere = "";
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltos = CenopeBdiInst.search( _conn, strWhere, "" );
		
		// BDI_INST is shared by every module. The node row is created only if missing, and always
		// before the relation row that carries the same ID_BDI_INST.
		if ( eltos == null || eltos.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			// The user id is stored as its string form in COD_USUARIO_ACT, as in every insert of
			// this class.
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			// The update timestamp is taken from the current instant when the row is built.
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
		// Insertar la relación, en este módulo SIEMPRE.
		pBdiRel = new CenopeBdiRelModInst();
		pBdiRel.setIdBdiInst( lIdSecElementos );					
		pBdiRel.setIdComunModulos( lIdComunModulos );	
		pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
		pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
		pBdiRel.insert( _conn );

	}
	

	/**
	 * Asignación de la Tabla de Referencia de Descargos.
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	public static void assignDege( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		List eltos = null;
		List eltosBdi = null;
		String strWhere = "";
		CenopeDegeEstadosGen pEstGen = null;		
		CenopeDegeConfigEstados pConfEst = null;
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
				
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// When the relation already exists, all seeding below is skipped. Assigning the same
		// module again therefore never re-copies configuration rows.
		if ( eltos == null || eltos.isEmpty() ) {		
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );
			
			// El registro de la relación es nuevo - obligar a insertar la configuración de la tabla de estados.
			// Obtener la relación de estados para este nodo (de la DEGE_CONFIG_ESTADOS, por si los datos generales ha cambiado...
			strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos;			
			
			// Configuration is copied from the general states only when the node has no
			// configuration rows at all. A node with even one row keeps its existing set.
			eltos = CenopeDegeConfigEstados.search( _conn, strWhere, "" );
			
			// Si no hay ninguno, se insertan filas en ésta tabla a partir del puntero de los generales.
			if ( eltos == null || eltos.isEmpty() ) {
				
				// The empty filter reads every general state. Each one gets its own configuration
				// row for the node, with IndRelatorio false.
				eltos = CenopeDegeEstadosGen.search( _conn, "", "" );
				
				if ( eltos != null && !eltos.isEmpty() ) {
					
					for ( int i = 0; i < eltos.size(); i++) {
						pEstGen = (CenopeDegeEstadosGen) eltos.get(i);
						pConfEst = new CenopeDegeConfigEstados();
						pConfEst.setCodNodoAsociado( lIdSecElementos + "" );
						pConfEst.setIdDegeEstado( pEstGen.getIdDegeEstado() );
						pConfEst.setIndRelatorio( false );
						pConfEst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
						pConfEst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
						// newId is called before insert so that each copied row gets its own key.
						pConfEst.newId( _conn );
						pConfEst.insert( _conn );					
					}
				}
			}			
		}

	}
	
	
	/**
	 * Llamada a la asignación de la Tabla de Referencia de Incidencias
	 * de Ingeniería.
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	public static void assignInge( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		
		List eltos = null;
		List eltosBdi = null;
		String strWhere = "";
		CenopeIngeConfigEstados pConfEstados = null;
		CenopeIngeEstados pEstado = null;
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos primero el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// A new relation triggers seeding of the engineering state configuration. An existing one
		// leaves the node's configuration as it is.
		if ( eltos == null || eltos.isEmpty() ) {
			
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );
			
			// El registro de la relación es nuevo - obligar a insertar la configuración de la tabla de estados.
			// Obtener la relación de estados para este nodo (de la INGE_CONFIG_ESTADOS, por si los datos generales ha cambiado...
			strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos;			
			
			eltos = CenopeIngeConfigEstados.search( _conn, strWhere, "" );
			
			// Si no hay ninguno, se insertan filas en ésta tabla a partir del puntero de los generales.
			if ( eltos == null || eltos.isEmpty() ) {
				
				// Every general engineering state is copied for the node, with IndRelatorio false
				// and a new id for each row.
				eltos = CenopeIngeEstados.search( _conn, "", "" );
				
				if ( eltos != null && !eltos.isEmpty() ) {
					
					for ( int i = 0; i < eltos.size(); i++) {
						pEstado = (CenopeIngeEstados) eltos.get(i);
						pConfEstados = new CenopeIngeConfigEstados();
						pConfEstados.setCodNodoAsociado( lIdSecElementos + "" );
						pConfEstados.setIdIngeEstado( pEstado.getIdIngeEstado() );
						pConfEstados.setIndRelatorio( false );
						pConfEstados.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
						pConfEstados.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
						pConfEstados.newId( _conn );
						pConfEstados.insert( _conn );					
					}
				}
			}			
		}

	}
	

	/**
	 * Llamada a la asignación de varias tablas de referencia (BD origen INCIDENCIAS Interna).
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	public static void assignInin( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		List eltos = null;
		List eltosBdi = null;
		String strWhere = "";
		CenopeIninEstados pIninEst = null;
		CenopeIninConfigEstados pConfEst = null;		
		CenopeIninConfigCampos pConfigCampos = null;		
		CenopeIninConfigCampos pConfigCamposN = null;		
		CenopeIninTiposInforme pIninTInforme = null;		
		CenopeIninTiposInforme pIninTInformeN = null;
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
				
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// A new relation triggers seeding of three sets: states, fields and report types. Each set
		// is seeded only when the node has none of that kind yet.
		if ( eltos == null || eltos.isEmpty() ) {
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );
			
			// El registro de la relación es nuevo - obligar a insertar la configuración de la tabla de estados.
			// Obtener la relación de estados para este nodo (de la ININ_CONFIG_ESTADOS, por si los datos generales ha cambiado...
			strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos;			
			
			eltos = CenopeIninConfigEstados.search( _conn, strWhere, "" );
			
			// Si no hay ninguno, se insertan filas en ésta tabla a partir del puntero de los generales.
			if ( eltos == null || eltos.isEmpty() ) {
				
				// Every general internal-incident state is copied for the node, with IndRelatorio
				// false.
				eltos = CenopeIninEstados.search( _conn, "", "" );
				
				if ( eltos != null && !eltos.isEmpty() ) {
					
					for ( int i = 0; i < eltos.size(); i++) {
						pIninEst = (CenopeIninEstados) eltos.get(i);
						pConfEst = new CenopeIninConfigEstados();
						pConfEst.setCodNodoAsociado( lIdSecElementos + "" );
						pConfEst.setIdIninEstado( pIninEst.getIdIninEstado() );
						pConfEst.setIndRelatorio( false );
						pConfEst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
						pConfEst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
						pConfEst.newId( _conn );
						pConfEst.insert( _conn );					
					}
				}
			}
			
			// El registro de la relación es nuevo - obligar a insertar la configuración de la tabla de campos.
			// Obtener la relación de estados para este nodo (de la ININ_CONFIG_CAMPOS, por si los datos generales ha cambiado...
			strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos;			
			
			eltos = CenopeIninConfigCampos.search( _conn, strWhere, "" );
			
			// Si no hay ninguno, se insertan 14 filas en ésta tabla a partir del puntero de los generales.
			if ( eltos == null || eltos.isEmpty() ) {
				
				// This is the same table as the node lookup above, read with no filter. The copied
				// rows are those with the highest ids, whichever node they belong to.
				eltos = CenopeIninConfigCampos.search( _conn, "", "ID_ININ_CONFIG_CAMPOS DESC" );
				
				if ( eltos != null && !eltos.isEmpty() ) {
					
					// Copies exactly 14 rows from the whole table, taken in descending
					// ID_ININ_CONFIG_CAMPOS order with no filter on node. At least 14 rows must be
					// present.
					for ( int i = 0; i < 14; i++) {
						pConfigCampos = (CenopeIninConfigCampos) eltos.get(i);
						pConfigCamposN = new CenopeIninConfigCampos();
						pConfigCamposN.setCodCampo( pConfigCampos.getCodCampo() );
						pConfigCamposN.setCodNodoAsociado( lIdSecElementos + "" );
						pConfigCamposN.setDesCampo( pConfigCampos.getDesCampo() );
						pConfigCamposN.setIndObligatorio( pConfigCampos.getIndObligatorio() );
						pConfigCamposN.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
						pConfigCamposN.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
						pConfigCamposN.newId( _conn );
						pConfigCamposN.insert( _conn );					
					}
				}
			}
			
			
			// El registro de la relación es nuevo - obligar a insertar la configuración de la tabla de tipos de informe.
			// Obtener la relación de estados para este nodo (de la ININ_TIPOS_INFORME, por si los datos generales ha cambiado...
			strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos;			
			
			eltos = CenopeIninTiposInforme.search( _conn, strWhere, "" );
			
			// Si no hay ninguno, se insertan 2 filas en ésta tabla a partir del puntero de los generales.
			if ( eltos == null || eltos.isEmpty() ) {
				
				// This is the same table as the node lookup, read without a filter and newest id
				// first.
				eltos = CenopeIninTiposInforme.search( _conn, "", "ID_ININ_TIPOS_INFORME DESC" );
				
				if ( eltos != null && !eltos.isEmpty() ) {
					
					// Copies exactly 2 rows, the two with the highest ID_ININ_TIPOS_INFORME in the
					// whole table. At least 2 rows must be present.
					for ( int i = 0; i < 2; i++) {
						pIninTInforme = (CenopeIninTiposInforme) eltos.get(i);
						pIninTInformeN = new CenopeIninTiposInforme();
						pIninTInformeN.setCodNodoAsociado( lIdSecElementos + "" );
						pIninTInformeN.setCodTipoInforme( pIninTInforme.getCodTipoInforme() );
						pIninTInformeN.setDesPlantilla( pIninTInforme.getDesPlantilla() );
						pIninTInformeN.setDesTipoInforme( pIninTInforme.getDesTipoInforme() );
						pIninTInformeN.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
						pIninTInformeN.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
						pIninTInformeN.newId( _conn );
						pIninTInformeN.insert( _conn );						
					}
				}
			}
		}

	}
	

	/**
	 * Llamada a la asignación de la Tabla de Referencia Apuntes de
	 * Operación Diaria.
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	public static void assignRela( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		
		List eltos = null;
		List eltos2 = null;
		List eltosBdi = null;
		String strWhere = "";
		CenopeRelaEstados pRelEstados = null;
		CenopeRelaRelInstEstados pInstEstados = null;	
		CenopeRelaConfigDays pConfDays = null;
		CenopeRelaConfigDays pConfDaysN = null;
		CenopeRelaConfigTurnos pConfTurno = null;
		CenopeRelaConfigTurnos pConfTurnoN = null;
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// Per-state rows, shifts and day configuration are seeded only when the relation row is
		// new.
		if ( eltos == null || eltos.isEmpty() ) {
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );
						
			// Obtener la relación de estados genéricos para insertar uno por uno si no existe en concreto para esta instalación.
			eltos = CenopeRelaEstados.search( _conn, "", "ID_RELA_ESTADOS ASC" );
			
			if ( eltos != null && !eltos.isEmpty() ) {
				// Obtener los estados para este nodo en la relación de estados para este nodo (de la RELA_REL_EST_INST, por si los datos generales ha cambiado...
				for ( int i = 0; i < eltos.size(); i++) {
					pRelEstados = (CenopeRelaEstados) eltos.get(i);
					strWhere = "COD_INSTALACION = " + lIdSecElementos + " AND ID_RELA_ESTADOS = " + pRelEstados.getIdRelaEstados() ;
					
					eltos2 = CenopeRelaRelInstEstados.search( _conn, strWhere, "" );
					
					// Si cualquier estado del genérico relación de estados no existe en esta rel INST EST: INSERTAR.
					if ( eltos2 == null || eltos2.isEmpty() ) {
						pInstEstados = new CenopeRelaRelInstEstados();
						pInstEstados.setCodInstalacion( lIdSecElementos + "" );
						// Se pone el CODTIPOAPUNTE a valor en función del ID_RELA_ESTADOS.					
						if ( pRelEstados.getIdRelaEstados() == 1 ) {
							pInstEstados.setCodTipoApunte( "CE" );
						}
						else if ( pRelEstados.getIdRelaEstados() == 3 || pRelEstados.getIdRelaEstados() == 4 || pRelEstados.getIdRelaEstados() == 5 || pRelEstados.getIdRelaEstados() == 6 || pRelEstados.getIdRelaEstados() == 7 ) {
							pInstEstados.setCodTipoApunte( "CR" );
						}
						pInstEstados.setIdRelaEstados( pRelEstados.getIdRelaEstados() );
						pInstEstados.setIndRelatorio( false );
						pInstEstados.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
						pInstEstados.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
						pInstEstados.insert( _conn );						
					}	
				}
			}
									
			// El registro de la relación es nuevo - obligar a insertar la configuración de la tabla de turnos, copiando los valores para da_tu_... del genérico.
			strWhere = "COD_INSTALACION = " + lIdSecElementos;			
			
			eltos = CenopeRelaConfigTurnos.search( _conn, strWhere, "" );
			
			// Si no hay ninguno, se insertan 3 filas en la INSTALACION a partir del puntero de los generales.
			if ( eltos == null || eltos.isEmpty() ) {
				
				// This is the same table as the installation lookup, read without a filter and
				// newest id first.
				eltos = CenopeRelaConfigTurnos.search( _conn, "", "ID_RELA_CONFIG_TURNOS DESC" );
				
				if ( eltos != null && !eltos.isEmpty() ) {
				
					// Copies exactly 3 shift rows, the three with the highest
					// ID_RELA_CONFIG_TURNOS in the whole table. At least 3 rows must be present.
					for ( int i = 0; i < 3; i++) {
						pConfTurno = (CenopeRelaConfigTurnos) eltos.get(i);
						pConfTurnoN = new CenopeRelaConfigTurnos();
						pConfTurnoN.setCodInstalacion( lIdSecElementos + "" );
						pConfTurnoN.setDesTurno( pConfTurno.getDesTurno() );
						
						// NUM_ORDEN selects which setter variant is used for the start and end
						// times. Order 1 uses the Extended form for both, order 2 only for the
						// end, and order 3 for neither. A row with any other order value is
						// inserted with no times copied.
						if ( pConfTurno.getNumOrden() == 1 ) {
							pConfTurnoN.setHorIniExtended( pConfTurno.getHorIni() );
							pConfTurnoN.setHorFinExtended( pConfTurno.getHorFin() );
						}
						else if ( pConfTurno.getNumOrden() == 2 ) {
							pConfTurnoN.setHorIni( pConfTurno.getHorIni() );
							pConfTurnoN.setHorFinExtended( pConfTurno.getHorFin() );
							
						}
						else if ( pConfTurno.getNumOrden() == 3 ) {
							pConfTurnoN.setHorIni( pConfTurno.getHorIni() );
							pConfTurnoN.setHorFin( pConfTurno.getHorFin() );
							
						}
						pConfTurnoN.setIndActualVisible( pConfTurno.getIndActualVisible() );
						pConfTurnoN.setNumOrden(pConfTurno.getNumOrden());
						pConfTurnoN.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
						pConfTurnoN.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
						pConfTurnoN.newId( _conn );
						pConfTurnoN.insert( _conn );							
					}
				}
			}
			
			
			// El registro de la relación es nuevo - obligar a insertar la configuración de la tabla de dias, copiando valor de num_dias del genérico.
			strWhere = "COD_INSTALACION = " + lIdSecElementos;			
			
			eltos = CenopeRelaConfigDays.search( _conn, strWhere, "" );
			
			// Si no hay ninguno, se insertan 1 fila en la INSTALACION a partir del puntero de los generales.
			if ( eltos == null || eltos.isEmpty() ) {
				
				// Only the first row of the descending order, the one with the highest id, is
				// copied. Its NUM_DIAS becomes the installation's value.
				eltos = CenopeRelaConfigDays.search( _conn, "", "ID_CENOPE_RELA_CONFIG_DAYS DESC" );
				
				if ( eltos != null && !eltos.isEmpty() ) {					
					pConfDays = (CenopeRelaConfigDays) eltos.get(0);
					pConfDaysN = new CenopeRelaConfigDays();
					pConfDaysN.setCodInstalacion( lIdSecElementos + "" );
					pConfDaysN.setNumDias( pConfDays.getNumDias() );
					pConfDaysN.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
					pConfDaysN.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
					pConfDaysN.newId( _conn );
					pConfDaysN.insert( _conn );	
				} 					
			}
			
		}

	}
	

	/**
	 * Llamada a la asignación de la Tabla de Referencia Gestión de Incidencias.
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	public static void assignRagi( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		List eltos = null;
		List eltosBdi = null;
		String strWhere = "";		
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
				
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// This module only links the element. No configuration tables are seeded.
		if ( eltos == null || eltos.isEmpty() ) {		
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );						
		}

	}
	


	/**
	 * Llamada a la asignación de la Tabla de Referencia Vertidos.
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */	
	public static void assignSfiori( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		
		List eltos = null;
		List eltosBdi = null;
		String strWhere = "";
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
				
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// This module only links the element. No configuration tables are seeded.
		if ( eltos == null || eltos.isEmpty() ) {		
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );						
		}

	}

	
	/**
	 * Asignación de la Tabla de Referencia de Interruptores Manuales.
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	
	public static void assignInim( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		List eltos = null;
		List eltosBdi = null;
		String strWhere = "";
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
		
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// This module only links the element. No configuration tables are seeded.
		if ( eltos == null || eltos.isEmpty() ) {
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );						
		}

	}

	
	/**
	 * Asignación de la Tabla de Referencia de Interruptores Bloqueados.
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */	
	public static void assignBloq( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		
		List eltos = null;
		List eltosBdi = null;
		String strWhere = "";
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
				
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// This module only links the element. No configuration tables are seeded.
		if ( eltos == null || eltos.isEmpty() ) {		
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );						
		}

	}
	
	/**
	 * Asignación de la Tabla de Referencia de Preoperación Cambio 
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */	
	public static void assignProca( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		
		List eltos = null;
		List eltosBdi = null;
		String strWhere = "";
		CenopeBdiRelModInst pBdiRel = null;
		CenopeBdiInst pBdiInst = null;
		
		strWhere = "ID_BDI_INST = " + lIdSecElementos;
		    	
		// ¿Tiene el nodo en cuestión algún registro en la tabla BDI_INST?	  
		eltosBdi = CenopeBdiInst.search( _conn, strWhere, "" );
		
		if ( eltosBdi == null || eltosBdi.isEmpty() ) {
			// Hacemos el insert.
			pBdiInst = new CenopeBdiInst();
			pBdiInst.setIdBdiInst( lIdSecElementos );					
			pBdiInst.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiInst.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiInst.insert( _conn );
		}
		
				
		// Insertar la relación si no existe.
    	strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya en la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		// This module only links the element. No configuration tables are seeded.
		if ( eltos == null || eltos.isEmpty() ) {		
			pBdiRel = new CenopeBdiRelModInst();
			pBdiRel.setIdBdiInst( lIdSecElementos );					
			pBdiRel.setIdComunModulos( lIdComunModulos );	
			pBdiRel.setCodUsuarioAct( String.valueOf( context.getRequest().getUser().getId() ) );
			pBdiRel.setFecHorActExtended( new Date( new java.util.Date().getTime() ) );
			pBdiRel.insert( _conn );						
		}

	}
	


	/**
	 * Desasignación de la Tabla de Referencia de Contadores.
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * 
	 * @return Lista con las medidas que se han borrado.
	 */
	public static List desassignCont( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		List eltos2 = null;
		List eltos3 = null;
		String strWhere = "";
		List medidas = new Vector();
		int iDesAssign = 1;		
		CenopeConfigCounter pConfigCounter = null;
		CenopeBdiRelModInst pBdiRel = null;
		
		pConfigCounter = new CenopeConfigCounter();
    	strWhere = "COD_INSTALACION = " + lIdSecElementos  ;
    	
    	// Every counter configured for the installation is checked one by one for measurements.
    	eltos = CenopeConfigCounter.search( _conn, strWhere, "" );
    	
    	if ( eltos != null && !eltos.isEmpty() ) {
    		
    		for ( int i = 0; i < eltos.size(); i++) {
    			pConfigCounter = (CenopeConfigCounter) eltos.get(i);
    			// The PI parameter code is converted to a long before it enters the filter. Both
    			// measurement tables, C and S, are checked, and a hit in either keeps the counter.
    			strWhere = "COD_MEDIDA = " + (new Long( pConfigCounter.getCodParametroPi() )).longValue();    			
    			
    			eltos2 = CenbdmMedicionC.search( _conn, strWhere, "" );
    			eltos3 = CenbdmMedicionS.search( _conn, strWhere, "" );
    			
    			if ( (eltos2 != null && !eltos2.isEmpty()) || (eltos3 != null && !eltos3.isEmpty()) ) {
    				// This only stops the relation row from being deleted. The loop keeps going,
    				// and other counters of the installation without measurements are still
    				// deleted in this call.
    				iDesAssign = -1;
    				
    			}    			
    			// Sin mediciones: se borra el contador.
    			else {
    				// The code is recorded before the delete, so the returned list names exactly
    				// the counters removed in this call.
    				medidas.add( pConfigCounter.getCodParametroPi() );
    				pConfigCounter.delete( _conn );
    			}
    		}
    	}

    	// No se puede borrar la CENOPE_BDI_REL_MOD_INST si algún contador tiene mediciones.
    	if ( iDesAssign == 1 )  {
    		
    		strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
        	
        	// ¿Existe ya el la tabla REF?
    		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
    		
    		if ( eltos != null && !eltos.isEmpty() ) {
    			// Only the first matching relation row is deleted. If the same module and element
    			// pair appears more than once, the rest stay.
    			pBdiRel = (CenopeBdiRelModInst) eltos.get(0);
    			pBdiRel.delete( _conn );
    		}
    	}
    	
    	// The list is returned whether or not the relation row was deleted. It is empty when no
    	// counter was removed, so it does not tell the caller that the unassignment was blocked.
    	return medidas;
	}
	

	/**
	 * Desasignación de una asociación elemento - descargo. Se comprueba, antes de borrar, que los descargos que tiene
	 * en la tabla de referencia de Descargos están todos finalizados/anulados. Si no, devolver -1.
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @return	iDesAssign				código de Desasignación (1 o -1).
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static int desassignDege( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		String strWhere = "";
		int iDesAssign = 1;		
		CenopeBdiRelModInst pBdiRel = null;

		// A discharge blocks the unassignment unless it is in the annulled state or in the
		// finished state. Both exclusions must hold for a row to be ignored.
		strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos + " AND" + 
		           " ID_DEGE_ESTADO <> " + (new Long( CenOpeShared.getOpeDegeStateAnnulled() )).longValue() + " AND ID_DEGE_ESTADO <> " + CenOpeShared.getDegeStatusFinished() ;
		
		eltos = CenopeDegeDescargos.search( _conn, strWhere, "" );
		
		// A result of -1 means nothing was deleted. The relation row is removed only when the
		// result is 1.
		if ( (eltos != null && !eltos.isEmpty())  ) {
				iDesAssign = -1;				
		}
		else {
			strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
	    	
	    	// ¿Existe ya el la tabla REF?
			eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
			
			if ( eltos != null && !eltos.isEmpty() ) {
				pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
				pBdiRel.delete( _conn );				
			}
		}
		
		return iDesAssign;
	}

	/**
	 * Desasignación de una asociación elemento - incidencia de ingeniería.
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @return	iDesAssign				código de Desasignación (1 o -1).
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static int desassignInge( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		String strWhere = "";
		int iDesAssign = 1;		
		CenopeBdiRelModInst pBdiRel = null;

		// Any engineering incident of the node in a state other than closed blocks the
		// unassignment.
		strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos + " AND" + 
		           " ID_INGE_ESTADO <> " + CenOpeShared.getIngeEstadoCerrado();
		
		eltos = CenopeIngeIncidencias.search( _conn, strWhere, "" );
		
		// A result of -1 means nothing was deleted. With 1 the relation row is removed if present,
		// and 1 is still returned when no relation row existed.
		if ( (eltos != null && !eltos.isEmpty())  ) {
				iDesAssign = -1;				
		}
		else {
			strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
	    	
	    	// ¿Existe ya el la tabla REF?
			eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
			
			if ( eltos != null && !eltos.isEmpty() ) {
				
				pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
				pBdiRel.delete( _conn );				
			}
		}
		
		return iDesAssign;
		
	}


	/**
	 * Desasignación de una asociación elemento - incidencia.
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo	
	 * @return	iDesAssign				código de Desasignación (1 o -1).
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static int desassignInin( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		List eltosIninRel = null;
		List eltosInges = null;
		String strWhere = "";
		int iDesAssign = 1;		
		CenopeIninIncidencias pIninIncidencia = null;
		CenopeIninRelInge pIninRel = null;
		CenopeBdiRelModInst pBdiRel = null;
		
		pIninIncidencia = new CenopeIninIncidencias();
		
		// 1. Si hay incidencias en estado distinto a cerrada, no se puede desasignar.
		strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos + " AND" + 
		           " ID_ININ_ESTADO <> " + CenOpeShared.getIninStateClose();		
		
		// Step 1 only looks at the node's own internal incidents. Links to engineering incidents
		// are checked in step 2.
		eltos = CenopeIninIncidencias.search( _conn, strWhere, "" );
		
		// When open incidents exist, the linked engineering incidents are not looked at and -1 is
		// returned at once.
		if ( (eltos != null && !eltos.isEmpty())  ) {
				iDesAssign = -1;				
		}
		else {
			// 2. Están todas cerradas. Buscar algún int-ing al que estuvieran vinculadas, y si se encuentra, comprobar si están todas finalizadas.
			strWhere = "COD_NODO_ASOCIADO = " + lIdSecElementos + " AND" + 
	        			   " ID_ININ_ESTADO = " + CenOpeShared.getIninStateClose();		
			
			eltos = CenopeIninIncidencias.search( _conn, strWhere, "" );
			
			if ( (eltos != null && !eltos.isEmpty()) ) {
				// This list is only built when the closed-incident search returned rows, so it
				// always gets at least one id before the comma is trimmed.
				strWhere = "ID_INCIDENCIA_INT IN (";
				
				for ( int i = 0; i < eltos.size(); i++ ) {
					pIninIncidencia = (CenopeIninIncidencias) eltos.get(i);
					strWhere = strWhere + pIninIncidencia.getIdIncidencia() + ",";					
				}
				// Drops the trailing comma left by the loop. For incidents 7 and 9 the text goes
				// from "ID_INCIDENCIA_INT IN (7,9," to "ID_INCIDENCIA_INT IN (7,9)". The guard at
				// the enclosing if ensures at least one id was appended, so the list is never
				// empty.
				strWhere = strWhere.substring( 0, strWhere.length() - 1 );
				strWhere = strWhere + ")";
				eltosIninRel = CenopeIninRelInge.search( _conn, strWhere, "" );
				if ( (eltosIninRel != null && !eltosIninRel.isEmpty()) ) {
					// Vinculada a alguna incidencia: comprobar si todas ellas están en estado cerrado.
					strWhere = "ID_INGE_INCIDENCIA IN (";
					
					for ( int j = 0; j < eltosIninRel.size(); j++ ) {
						pIninRel = (CenopeIninRelInge) eltosIninRel.get(j);
						strWhere = strWhere + pIninRel.getIdIncidenciaGen() + ",";					
					}
					// Same trailing-comma trim as for the incident list. For linked ids 12 and 15
					// this yields "ID_INGE_INCIDENCIA IN (12,15) AND ID_INGE_ESTADO <> " followed
					// by the closed state.
					strWhere = strWhere.substring( 0, strWhere.length() - 1 );
					strWhere = strWhere + ") AND ID_INGE_ESTADO <> " + CenOpeShared.getIngeEstadoCerrado();					 
					
					eltosInges = CenopeIngeIncidencias.search( _conn, strWhere, "" );
					// One linked engineering incident that is not closed is enough to block the
					// whole unassignment, even though every internal incident of the node is
					// closed.
					if ( (eltosInges != null && !eltosInges.isEmpty()) ) {
						iDesAssign = -1;
					}					
				}						
			}
						
			// Reached with 1 when there were no closed incidents, when none was linked, or when
			// all linked ones are closed. Only then is the relation row removed.
			if ( iDesAssign != -1 ) {
			
				strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
		    	
		    	// ¿Existe ya el la tabla REF?
				eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
				
				if ( eltos != null && !eltos.isEmpty() ) {
					
					pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
					pBdiRel.delete( _conn );				
				}
			}	
		}		
		return iDesAssign;
		
	}
	
	
	/**
	 * Desasignación de una asociación elemento - gestión de incidencias.
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static void desassignRagi( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		String strWhere = "";		
		CenopeBdiRelModInst pBdiRel = null;

		// The relation row is removed with no check on other tables.
		strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya el la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		if ( eltos != null && !eltos.isEmpty() ) {			
			pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
			pBdiRel.delete( _conn );				
		}
		
	}
	
	
	/**
	 * Desasignación de una asociación elemento - relación Operación Diaria.
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static int desassignRela( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		String strWhere = "";
		int iDesAssign = 1;		
		CenopeBdiRelModInst pBdiRel = null;

		// Only entries for this installation in the state returned by getRelaStateInSopeso block
		// the unassignment. Entries in any other state do not.
		strWhere = "COD_INSTALACION = " + lIdSecElementos + " AND" + 
		           " ID_RELA_ESTADOS = " + CenOpeShared.getRelaStateInSopeso().longValue();
		
		eltos = CenopeRelaApuntes.search( _conn, strWhere, "" );
		
		// A result of -1 means the relation row was kept. Otherwise it is deleted if found and 1
		// is returned.
		if ( (eltos != null && !eltos.isEmpty())  ) {
				iDesAssign = -1;				
		}
		else {
			strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
	    	
	    	// ¿Existe ya el la tabla REF?
			eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
			
			if ( eltos != null && !eltos.isEmpty() ) {
				pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
				pBdiRel.delete( _conn );				
			}
		}
		
		return iDesAssign;
		
	}
	
	
	/**
	 * Desasignación de una asociación elemento - tabla de Referencia BD Vertidos (Remall).
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static void desassignSfiori( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		String strWhere = "";
		CenopeBdiRelModInst pBdiRel = null;

		// Open discharges ("vertidos") are those whose COD_ESTADO differs from the closed value.
		strWhere = "COD_ELEMENTO_AFECTADO = " + lIdSecElementos + " AND" + 
		           " COD_ESTADO <> " + CenOpeShared.getEstadoVertidoCerrado() ;
		
		eltos = CenopeVertiVertidos.search( _conn, strWhere, "" );
		
		// The method returns nothing. When open discharges exist it simply leaves the relation row
		// in place, and the caller cannot tell this from a successful unassignment.
		if ( eltos == null || eltos.isEmpty()  ) {
			strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
	    	
	    	// ¿Existe ya el la tabla REF?
			eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
			
			if ( eltos != null && !eltos.isEmpty() ) {
				pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
				pBdiRel.delete( _conn );				
			}
		}		
		
	}


	
	/**
	 * Desasignación de la Tabla de Referencia de Interruptores Manuales.
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale	
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException	
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 * @throws GcqsQuerySystemException
	 * @throws InvalidRequest
	 */
	public static void desassignInim( ExecuteObject context, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, InvalidRequest
	{
		
		List eltos = null;
		String strWhere = "";		
		CenopeBdiRelModInst pBdiRel = null;
		List listSfiori = null;
		
		// ¿Está en la BD vertidos en estado distinto de cerrado?
		listSfiori = getSfiori( context, lIdSecElementos );		
			
		// The open-discharge check runs through the query system on the context's own connection.
		// The relation row is searched and deleted on _conn, which may be a different connection.
		if ( listSfiori == null || listSfiori.isEmpty()  ) {
			strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
	    	
	    	// ¿Existe ya el la tabla REF?
			eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
			
			if ( eltos != null && !eltos.isEmpty() ) {
				pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
				pBdiRel.delete( _conn );				
			}
		}
		
	}
	
	
	/**	
	 * Desasignación de la Tabla de Referencia de Preoperación Cambio.
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public static void desassignProca( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		String strWhere = "";
		CenopeBdiRelModInst pBdiRel = null;

		// The relation row is removed with no check on other tables.
		strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya el la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		if ( eltos != null && !eltos.isEmpty() ) {			
			pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
			pBdiRel.delete( _conn );				
		}
		
	}
	
	/**
	 * Desasignación de la Tabla de Referencia de Interruptores Bloqueados.
	 * 
	 * @param header					cabecera de la petición
	 * @param _conn						conexión con la BBDD
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @param lIdComunModulos			Id Módulo
	 * @throws BusinessRuleException
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException	
	 */
	public static void desassignBloq( CenOpeRqHeaderData header, Connection _conn, long lIdSecElementos, 
			long lIdComunModulos )
			throws BusinessRuleException, SQLException, GcgcCorruptedRegisterException
	{
		
		List eltos = null;
		String strWhere = "";
		CenopeBdiRelModInst pBdiRel = null;

		// The relation row is removed with no check on other tables.
		strWhere = "ID_COMUN_MODULOS = " + lIdComunModulos + " AND ID_BDI_INST = " + lIdSecElementos ;		    	
    	
    	// ¿Existe ya el la tabla REF?
		eltos = CenopeBdiRelModInst.search( _conn, strWhere, "" );
		
		if ( eltos != null && !eltos.isEmpty() ) {			
			pBdiRel = (CenopeBdiRelModInst) eltos.get(0);							
			pBdiRel.delete( _conn );				
		}
		
	}	
	
	
	/**
	 * ¿Existe el id_seccionador en la BD vertidos en un estado distinto al CERRADO?
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con	Usuario y Locale
	 * @param lIdSecElementos 			Id_Seccionador/Elemento
	 * @return listSfiori				lista con ids de seccionadores (IdSecElementos) de la query	
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException 
	 * @throws InvalidRequest
	 */
	private static List getSfiori( ExecuteObject context, long lIdSecElementos )
		throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest
	{
		Object[][] objValues_QS = null;
        Object[][] objValuesProcess_QS = null;              
        
        try {            
            // All query paramenters should be passed to this function
        	objValues_QS = obtainValuesQS( context, lIdSecElementos ); 
               	        
            // get all data related to an array
            objValuesProcess_QS = processValuesQS( objValues_QS );
            
            // the values are stored in a list
            List listSfiori = getResultValues( objValuesProcess_QS );                                           
    
            return listSfiori;
            
        } catch ( GcqsQuerySystemException e ){
          	// Only query-system failures are translated here. They become a business rule
          	// exception with code -100 and the message from the bundle key, formatted with 0.
          	// Other exceptions propagate unchanged.
          	final String KEY = _ERROR_QS;
            final String MESSAGE = String_helper.format( context.getBundleValue( KEY ), new Integer( 0 ) );     
            throw Exception_helper.convertToCenBusinessRuleException( e, -100, KEY, MESSAGE );            	
        } 
	
	}
	
	
	/**
	 * Obtención de los elementos con vertidos abiertos (distintos de cerrado)
	 * 
	 * @param context					objeto ExecuteObject, para trabajar con Usuario y Locale
	 * @param lIdSecElementos			Id Elemento del Sistema Eléctrico
	 * @return objValues				filas devueltas por el Query System, o null si no hay	
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 * @throws GcgcCorruptedRegisterException 
	 * @throws InvalidRequest
	 */
	private static Object[][] obtainValuesQS( ExecuteObject context, long lIdSecElementos ) 
		throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest 
	{
		Object[][] objArg = null;
		Object[][] objValues = null;		
		// Name of the query-system method that is called. It receives the element id and the
		// closed discharge state.
		final String sMethodName= "CENOPE_MET_GET_SFIORI_INIM" ;
		
		List listData = null;
        List listValues = null;            
        
        
        // Parámetros del PROCEDURE
        objArg = new Object[1][2];
        // The procedure gets a single argument pair: the element id as a Long, and the closed
        // discharge state. Elements in any state other than that one are reported.
        objArg[0][0] = new Long( lIdSecElementos );
        objArg[0][1] = CenOpeShared.getEstadoVertidoCerrado();        
  
        // Llamada al PROCEDURE
        listData = CenOpeQueryHelper.callQuerySystem( objArg, sMethodName, context.getRequest(), context.getConnection() );
              
        if ( listData != null && !listData.isEmpty() ) {                    
        	// The query system result is a Vector whose first element holds the rows. Any further
        	// elements are ignored.
        	listValues = (List) ((Vector) listData).elementAt( 0 );
        	if ( listValues != null && !listValues.isEmpty() ) {
	            // The column count only sizes the preallocated rows. Each slot is then replaced by
	            // the row array from the query system, so a row keeps whatever length the query
	            // system gave it.
	            objValues = new Object[ listValues.size() ][ _NUMBER_COLUMNS_QS ];
	            for ( int j=0; j < listValues.size(); j++ ) { 
	                objValues[j] =  (Object[]) ((Vector) listValues).elementAt( j );
	            }
        	}
        }
                      
        // Returns null, not an empty array, when the query system returns no rows.
        return objValues;
	}


	 /**
     * Process the values obtained from the query system
     * @param objValues_QS Obtained values from the query system
     * @return The processed data
     */
    private static Object[][] processValuesQS( Object[][] objValues_QS )
    {      
    	Object[][] objData = null;
        Object[] objRow = null;
                       
        // A null input, meaning no rows, passes through as null. The rows are shared with the
        // input rather than copied.
        if ( objValues_QS != null ) {
	        final int INT_ROWS = objValues_QS.length;        
	        // Each slot gets the query-system row array, so the 15-wide allocation does not fix
	        // the row width.
	        objData = new Object[ INT_ROWS ][ _NUMBER_COLUMNS_DATA ];
	        for ( int i=0; i < INT_ROWS; i++ ){
	            objRow = new Object[_NUMBER_COLUMNS_QS];
	            objRow = objValues_QS[i];                                                     
	            objData[i] = objRow;                                                      
	        }
        }
        return objData;
    }


    /**
     * Get the result values from Query System
     * @param objValues Results obtained from the Query System
     */
    private static List getResultValues( Object[][] objValues )
    {
        List listResult = new Vector();
        Object[] objRow = null;
        
        // A null input yields an empty list, which callers read as "no open discharges".
        if ( objValues != null ) {          
	        final int INT_ROWS = objValues.length;
	        for ( int i=0; i<INT_ROWS; i++ ){
	        	listResult = new Vector();
	            objRow = new Object[ _NUMBER_COLUMNS_DATA ];
	            objRow = objValues[i];
	
	            for ( int j=0; j<objRow.length; j++ ){
	                if ( objRow[j] != null ){	
	                	// Each non-null cell is turned into a Long from its string form. A cell
	                	// whose text is not a whole number throws NumberFormatException. Null
	                	// cells are skipped.
	                	listResult.add( new Long ( objRow[j] + "" ) );            
	                }
	             }  
	        }          
        }
        return listResult;
    }
	
	
}
