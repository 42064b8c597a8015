/*
 * Builds a date-ordered history of one incident from a four-branch UNION query and exposes the
 * result through the IExecutorMethod contract. The incident id arrives as the only string in the
 * only argument block. prepare checks that shape, opens a pooled connection unless the caller
 * supplied one, prepares the SQL and binds the id. executeQuerys runs the statement and stores the
 * open ResultSet under the query name, which getResultSet and getResults read back. Each execute
 * first closes the previous statement and returns the pooled connection, so a ResultSet from one
 * run cannot be used after the next run starts.
 */
package com.cydenex.ocen.operacion.qs;

import isf.db.Pool;
import isf.domain.gcqs.IExecutorMethod;
import isf.domain.gcqs.NameNotFoundException;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class CENOPE_MET_INGE_INFORME_INTERVENCIONES implements IExecutorMethod
{
	private String strError						= null;
	private String strMethodName				= null;
	private Vector vArguments					= null;
	private Vector vResultSet					= null;

	/**
	 * Once this is true the connection is caller-owned: openConnections and closeConnections skip
	 * the pool, and no code here sets the flag back to false.
	 */
	private boolean bSetConnection				= false;

	private PreparedStatement ps				= null;

	private Pool refPool						= Pool.getInstance();
	private Connection conndbcenope				= null;

	/**
	 * Only records the method name and arguments. The user, profile and locale values are not
	 * kept, and the database is not touched until execute runs.
	 */
	public void init(String strMethod, Vector vArgumentValues,long lUserId, String strUserName, long lProfileId, String strLanguage, String strCountry){

		strMethodName	= strMethod;
		vArguments		= vArgumentValues;

	}

	public void setConnection(Connection conn) {

		if(conn!=null){

			// Returns a previously pooled connection before the caller's connection replaces it.
			closeConnections();
			conndbcenope = conn;
			bSetConnection = true;

		}

	}

	public Vector getMaxNumberOfRecords(){

		Vector vMaxNumberOfRecords = new Vector(1);

		vMaxNumberOfRecords.add(0,new Integer(0));

		return vMaxNumberOfRecords;

	}

	public ResultSet getResultSet(String strQueryName) throws NameNotFoundException{

		// Index 0 holds the pair built in executeQuerys. vResultSet is null until an execute
		// succeeds, and any other name throws NameNotFoundException.
		if(strQueryName.equals("CENOPE_QRY_INGE_INFORME_INTERVENCIONES"))
			return (ResultSet)((Vector)vResultSet.get(0)).get(1);

		throw new NameNotFoundException(13L,strQueryName);

	}

	public boolean execute()throws GcqsQuerySystemException{

		return execute(ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(int nBrowseMode)throws GcqsQuerySystemException{

		try{

			// Closing the old statement also closes its ResultSet, per JDBC, before a new one is
			// prepared.
			closeStatements();
			prepare(nBrowseMode);
			return executeQuerys();

		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}

	}

	public boolean execute(String strMethod, Vector vArgumentsParam)throws GcqsQuerySystemException{

		return execute(strMethod, vArgumentsParam,ResultSet.TYPE_FORWARD_ONLY);

	}

	public boolean execute(String strMethod, Vector vArgumentsParam, int nBrowseMode)throws GcqsQuerySystemException{

		try{

			closeStatements();
			strMethodName = strMethod;
			vArguments    = vArgumentsParam;

			prepare(nBrowseMode);

			return executeQuerys();

		}catch(GcqsQuerySystemException ex){
			throw ex;
		}catch(SQLException ex){
			throw new GcqsQuerySystemException(-1L,ex.toString());
		}

	}

	public Vector getResults(){

		return vResultSet;

	}

	public void closeStatements() throws SQLException {

		strError = new String();
		boolean bError = false;

		try{

			if(ps		 != null) ps.close();

		}catch(SQLException sqlex){
			strError +=	"Msg="+sqlex.getMessage()+
						", Error code="+sqlex.getErrorCode()+
						", State="+sqlex.getSQLState()+"\r\n";
			bError = true;
		}

		ps = null;

		// closeConnections clears strError, so the statement error text is kept here and placed
		// before any connection error in the single SQLException.
		String strStmtError = strError;
		boolean bConnOk = closeConnections();
		strError = strStmtError + strError;
		if(bError)
			throw new SQLException(strError);

		if(!bConnOk)
			throw new SQLException(strError);

	}

	private void prepare(int nBrowseMode) throws SQLException, GcqsQuerySystemException{

		// Exactly one argument block is allowed, and the check below requires that block to hold
		// exactly one value.
		if(vArguments.size() !=1)
			throw new GcqsQuerySystemException(6L,"Arguments blocks and number queries do not match");
		// A pool failure surfaces as SQLException, which the execute overloads map to code -1.
		if(!openConnections())
			throw new SQLException(strError);

		Vector vQueryArgument;

		vQueryArgument = (Vector)vArguments.get(0);
		if(vQueryArgument.size() !=1)
			throw new GcqsQuerySystemException(1L,"Invalid number of arguments");

		// Chooses the error code and message if the cast below fails.
		boolean bArrayExpected = false;

		// In the SQL below, the field-change and event/activity branches build COMENTARIO from
		// parts that end in ' || ', then drop a trailing separator. For the 5-character text 'A ||
		// ', SUBSTR from position 2 gives ' || ', which matches, so only the first character 'A'
		// is kept.
		String strSQL = null;
		String strIncidencia = null;
		try{

			// Every branch returns TIPO, FECHA, USUARIO, ESTADO_ACTUAL, ESTADO_ANTERIOR and
			// COMENTARIO, with label texts read from cenbdt_global_cte. The branches cover:
			// flagged field changes in cenope_inge_cambios_inc; every state change after the
			// incident's first, with the previous state taken from the highest earlier relation
			// id; linked events and activities, including those reached through ID_APUNTE_AUX,
			// whose element or description changed; and comments on linked events and activities
			// not marked corrected. UNION removes identical rows, and the result is sorted by date
			// and then type.
			strSQL = "select * from"+
				"   (select"+
				"   DATOS.TIPO,"+
				"   DATOS.FECHA,"+
				"   DATOS.USUARIO,"+
				"   DATOS.ESTADO_ACTUAL,"+
				"   DATOS.ESTADO_ANTERIOR,"+
				"   decode ((substr((DATOS.COMENTARIO),LENGTH(DATOS.COMENTARIO)-3,LENGTH(DATOS.COMENTARIO))), ' || ' , substr((DATOS.COMENTARIO),1,length(DATOS.COMENTARIO)-4), (DATOS.COMENTARIO)) AS COMENTARIO"+
				"   from"+
				"   (select"+
				"   (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Modificacion') TIPO,"+
				"    I.FEC_HOR_CAMBIO_TS as FECHA,"+
				"   (select name from gcss_user where user_id = I.cod_usu_cambio) AS USUARIO,"+
				"   '' AS ESTADO_ACTUAL,"+
				"   '' AS ESTADO_ANTERIOR,"+
				"   decode (I.cambio_trabajo, 1, des_trabajo_a_realizar || ' || ' ) ||"+
				"   decode (I.cambio_datos_ejec, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Datos_Ejecucion') || ' || ') ||"+
				"   decode (I.cambio_datos_ons, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Datos_ONS') || ' || ' ) ||"+
				"   decode (I.cambio_causa, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Causa')) as COMENTARIO"+
				"   from"+
				"    cenope_inge_cambios_inc I"+
				"   where"+
				"    I.id_inge_incidencia = ?"+
				"    AND"+
				"    (I.cambio_trabajo = 1 or cambio_datos_ejec = 1 or cambio_datos_ons = 1 or cambio_causa = 1)) DATOS"+
				"   UNION"+
				"   select"+
				"    (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Modificacion') TIPO,"+
				"    FEC_HOR_ESTADO_TS AS FECHA,"+
				"    (select name from gcss_user where user_id = est.cod_usuario) as usuario,"+
				"    (select des_estado from cenope_inge_estados where id_inge_estado = est.id_inge_estado) as estado_actual,"+
				"    (select des_estado from cenope_inge_estados where id_inge_estado = (select R.id_inge_estado from cenope_inge_rel_est_inc R where R.id_inge_rel_est_inc = (select max(rel.ID_INGE_REL_EST_INC) from cenope_inge_rel_est_inc rel where rel.ID_INGE_INCIDENCIA = est.id_inge_incidencia and rel.id_inge_rel_est_inc < est.id_inge_rel_est_inc))) as estado_anterior,"+
				"    (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Cambio_Estado') as COMENTARIO"+
				"   from"+
				"    cenope_inge_rel_est_inc est"+
				"   where"+
				"    est.id_inge_incidencia = ?"+
				"    AND"+
				"    est.id_inge_rel_est_inc > (select min (rel.ID_INGE_REL_EST_INC) from cenope_inge_rel_est_inc rel where rel.ID_INGE_INCIDENCIA = est.id_inge_incidencia)"+
				"   UNION"+
				"   select"+
				"   DATOS.TIPO,"+
				"   DATOS.FECHA,"+
				"   DATOS.USUARIO,"+
				"   DATOS.ESTADO_ACTUAL,"+
				"   DATOS.ESTADO_ANTERIOR,"+
				"   decode ((substr((DATOS.COMENTARIO),LENGTH(DATOS.COMENTARIO)-3,LENGTH(DATOS.COMENTARIO))), ' || ' , substr((DATOS.COMENTARIO),1,length(DATOS.COMENTARIO)-4), (DATOS.COMENTARIO)) AS COMENTARIO"+
				"   from"+
				"   ("+
				"   select"+
				"    decode(cod_tipo_apunte, (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Evento'), (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Evento'), (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Actividad')) as tipo,"+
				"    rela.fec_hor_apunte AS FECHA,"+
				"    (select name from gcss_user where user_id = rela.cod_usuario_act) as usuario,"+
				"    '' as estado_actual,"+
				"    '' as estado_anterior,"+
				"    decode (cambio_elemento, 1, (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Equipo_Afectado') || ': ' || (select nom_funcional from cenbde_elementos where id_secuencial_elementos = rela.cod_equipo_afectado) || ' || ') ||"+
				"    decode (cambio_descripcion, 1 , (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Descripcion') || ': ' || rela.des_apunte) as comentario"+
				"   from"+
				"    cenope_rela_apuntes rela,"+
				"    cenope_inge_rel_rela ing"+
				"   where"+
				"    (rela.cod_tipo_apunte like (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Evento')"+
				"    or"+
				"    rela.cod_tipo_apunte like (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Actividad'))"+
				"    AND"+
				"    ing.id_inge_incidencia = ?"+
				"    AND"+
				"    rela.id_rela_apuntes = ing.id_rela_apuntes"+
				"    AND"+
				"    rela.id_rela_apuntes in"+
				"    (SELECT id_rela_apuntes FROM CENOPE_RELA_APUNTES START WITH CENOPE_RELA_APUNTES.ID_RELA_APUNTES"+
				"    in (SELECT ( CENOPE_INGE_REL_RELA.ID_RELA_APUNTES) FROM"+
				"    CENOPE_INGE_REL_RELA WHERE ID_INGE_INCIDENCIA = ? )"+
				"    CONNECT BY PRIOR ID_RELA_APUNTES = ID_APUNTE_AUX)"+
				"    AND"+
				"    (rela.cambio_elemento = 1 or rela.cambio_descripcion = 1) ) DATOS"+
				"   UNION"+
				"   select"+
				"   decode((select rela.cod_tipo_apunte from cenope_rela_apuntes rela where rela.id_rela_apuntes = com.id_rela_apuntes), (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Evento'), (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Evento'), (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Actividad')) as tipo,"+
				"    com.fec_hor_comentario AS FECHA,"+
				"    (select name from gcss_user where user_id = com.cod_usuario_act) as usuario,"+
				"    '' as estado_actual,"+
				"    '' as estado_anterior,"+
				"    (select valor from cenbdt_global_cte where global_cte like 'OPE_Literal_Comentario_A\u00f1adido') || ': ' ||com.des_comentario as comentario"+
				"   from"+
				"    cenope_rela_comentarios com"+
				"   where"+
				"    id_rela_apuntes in ("+
				"    SELECT CENOPE_INGE_REL_RELA.ID_RELA_APUNTES FROM"+
				"    CENOPE_INGE_REL_RELA, cenope_rela_apuntes"+
				"    WHERE ID_INGE_INCIDENCIA = ?"+
				"    AND"+
				"    cenope_rela_apuntes.id_rela_apuntes = CENOPE_INGE_REL_RELA.id_rela_apuntes"+
				"    AND"+
				"    (cenope_rela_apuntes.cod_tipo_apunte like (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Evento')"+
				"    or"+
				"    cenope_rela_apuntes.cod_tipo_apunte like (select valor from cenbdt_global_cte where global_cte like 'OPE_Tipo_Actividad'))"+
				"    AND"+
				"    cenope_rela_apuntes.ind_corregido = 0)"+
				"   )"+
				"   order by fecha asc, tipo asc";

			// The same incident id fills all five placeholders
			bArrayExpected = false;
			strIncidencia = (String)vQueryArgument.get(0);

		}catch(ClassCastException ex){
			// bArrayExpected is still false here, so a failed cast always yields code 12 with the
			// primitive-value message.
			throw new GcqsQuerySystemException((bArrayExpected)?11L:
						12L,
						(bArrayExpected)?"An array value was expected":"A primitive value was expected");
		}


		// This overload uses nBrowseMode as the result set type, read-only.
		ps = conndbcenope.prepareStatement(strSQL, nBrowseMode, ResultSet.CONCUR_READ_ONLY);
		// Zero means no row limit under JDBC, so every history row is returned.
		ps.setMaxRows(0);
		// Placeholders are 1-based. In order, they sit in the field-change branch, the
		// state-change branch, the event/activity branch, its CONNECT BY start set and the comment
		// branch.
		for(int i = 1; i <= 5; i++)
			ps.setString(i,strIncidencia);

	}

	private boolean openConnections(){

		boolean bOk = true;
		strError = new String();

		// With a caller-given connection nothing is opened. Otherwise a pooled connection is
		// fetched only when none is held, so repeated opens reuse it.
		if(!bSetConnection)
			try{

				if (conndbcenope==null)
					conndbcenope = refPool.getConnection("dbcenope","CENOPE_MET_INGE_INFORME_INTERVENCIONES");

			}catch(Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}

		return bOk;

	}

	private boolean closeConnections(){

		boolean bOk = true;
		strError = new String();

		// A pooled connection is cleared even when freeing it fails, so the next open fetches a
		// fresh one. Caller-owned connections are left untouched.
		if(!bSetConnection){

			try{
				if(conndbcenope != null) refPool.freeConnection("dbcenope","CENOPE_MET_INGE_INFORME_INTERVENCIONES",conndbcenope);
			}catch(Exception excp){
				strError += "Msg="+excp.getMessage()+"\r\n";
				bOk = false;
			}

			conndbcenope = null;

		}

		return bOk;

	}

	private boolean executeQuerys()throws GcqsQuerySystemException{

		try{

			Vector vResultSetAux = new Vector(1);
			Vector vResultSetQuery;

			vResultSetQuery = new Vector(2);

			vResultSetQuery.add(0,"CENOPE_QRY_INGE_INFORME_INTERVENCIONES");
			// The ResultSet stays open on ps and is closed by the next closeStatements, which each
			// execute calls first.
			vResultSetQuery.add(1,ps.executeQuery());

			vResultSetAux.add(0,vResultSetQuery);

			vResultSet = vResultSetAux;

			return true;

		}catch(SQLException sqlex){
			// SQL failures map to code -1 and anything else to -2, each carrying the exception
			// text.
			throw new GcqsQuerySystemException(-1L,sqlex.toString());
		}catch(Exception ex){
			throw new GcqsQuerySystemException(-2L,ex.toString());
		}

	}

}
