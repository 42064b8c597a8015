package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePtccAccAislamiento
{

	private long		idAccAislamiento;
	private boolean		idAccAislamientoNull		= true;

	private long		idPermTrabajo;
	private boolean		idPermTrabajoNull			= true;

	private long		idVersionLaa;
	private boolean		idVersionLaaNull			= true;

	private String		indAccionTarjeta;
	private boolean		indAccionTarjetaNull		= true;

	private long		ordenEjec;
	private boolean		ordenEjecNull				= true;

	private long		numTarjeta;
	private boolean		numTarjetaNull				= true;

	private String		kks;
	private boolean		kksNull					= true;

	private boolean		secEjecValvAb;
	private boolean		secEjecValvAbNull			= true;

	private boolean		secEjecValvCe;
	private boolean		secEjecValvCeNull			= true;

	private boolean		secEjecValvBl;
	private boolean		secEjecValvBlNull			= true;

	private boolean		secEjecIntAb;
	private boolean		secEjecIntAbNull			= true;

	private boolean		secEjecIntCe;
	private boolean		secEjecIntCeNull			= true;

	private boolean		secEjecIntEx;
	private boolean		secEjecIntExNull			= true;

	private boolean		secEjecIntPt;
	private boolean		secEjecIntPtNull			= true;

	private boolean		secEjecIntBl;
	private boolean		secEjecIntBlNull			= true;

	private boolean		secLevValvAb;
	private boolean		secLevValvAbNull			= true;

	private boolean		secLevValvCe;
	private boolean		secLevValvCeNull			= true;

	private boolean		secLevValvBl;
	private boolean		secLevValvBlNull			= true;

	private boolean		secLevIntAb;
	private boolean		secLevIntAbNull			= true;

	private boolean		secLevIntCe;
	private boolean		secLevIntCeNull			= true;

	private boolean		secLevIntEx;
	private boolean		secLevIntExNull			= true;

	private boolean		secLevIntPt;
	private boolean		secLevIntPtNull			= true;

	private boolean		secLevIntBl;
	private boolean		secLevIntBlNull			= true;

	private String		observaciones;
	private boolean		observacionesNull			= true;

	private String		codUsuAct;
	private boolean		codUsuActNull				= true;

	private Date fecHorAct;
	private boolean		fecHorActNull				= true;

	private long		optimistLock;
	private boolean		optimistLockNull			= true;

	private long		ordenLev;
	private boolean		ordenLevNull				= true;

	private boolean		indAutorizado;
	private boolean		indAutorizadoNull			= true;

	private String		otrosEjec;
	private boolean		otrosEjecNull				= true;

	private String		otrosLev;
	private boolean		otrosLevNull				= true;

	private String		itemF;
	private boolean		itemFNull					= true;

	private long		idSecuencialElementos;
	private boolean		idSecuencialElementosNull	= true;

	private String		nomFuncional;
	private boolean		nomFuncionalNull			= true;

	private long		relTar;
	private boolean		relTarNull					= true;

	private String		usuarioModif;
	private boolean		usuarioModifNull			= true;

	private String		candado;
	private boolean		candadoNull				= true;

	private Date createDate;
	private boolean		createDateNull				= true;

	private boolean		frontera;
	private boolean		fronteraNull				= true;

	private boolean		manRealizConsig;
	private boolean		manRealizConsigNull		= true;

	private Date fecHorConsig;
	private boolean		fecHorConsigNull			= true;

	private boolean		manRealizDescons;
	private boolean		manRealizDesconsNull		= true;

	private Date fecHorDescons;
	private boolean		fecHorDesconsNull			= true;

	private boolean		indSecConsig;
	private boolean		indSecConsigNull			= true;

	private boolean		indPosArriba;
	private boolean		indPosArribaNull			= true;

	private long		idAccSubnivel;
	private boolean		idAccSubnivelNull			= true;

	private String		secEjecAgenteDesc;
	private boolean		secEjecAgenteDescNull		= true;

	private boolean		secEjecHecho;
	private boolean		secEjecHechoNull			= true;

	private Date secEjecFechaHecho;
	private boolean		secEjecFechaHechoNull		= true;

	private String		secLevAgenteDesc;
	private boolean		secLevAgenteDescNull		= true;

	private boolean		secLevHecho;
	private boolean		secLevHechoNull			= true;

	private Date secLevFechaHecho;
	private boolean		secLevFechaHechoNull		= true;

	private String		location;
	private boolean		locationNull				= true;

	private boolean		secEjecIntTag;
	private boolean		secEjecIntTagNull			= true;

	private boolean		secEjecValvTag;
	private boolean		secEjecValvTagNull			= true;

	private boolean		secLevValvTag;
	private boolean		secLevValvTagNull			= true;

	private boolean		secLevIntTag;
	private boolean		secLevIntTagNull			= true;

	/** Deletes this record, checking the optimistic lock value.
	*@return <code>true</code> if the register is deleted from DB.
	*/
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement( "DELETE FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_ACC_AISLAMIENTO=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idAccAislamiento);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_ACC_AISLAMIENTO");
		} finally {
			if(ps != null)
				ps.close();
		}
		setModifiedFlags();
		return true;
	}

	public static CenopePtccAccAislamiento read(Connection _connection, long _idAccAislamiento) throws java.sql.SQLException
	{
		CenopePtccAccAislamiento refCenopePtccAccAislamiento = new CenopePtccAccAislamiento();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement("SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO WHERE ID_ACC_AISLAMIENTO=?");
		ps.setLong(iIndex, _idAccAislamiento);
		iIndex++;
		ResultSet rs = ps.executeQuery(); 
		if(rs.next())
			refCenopePtccAccAislamiento.loadResultSet(rs);
		else
			refCenopePtccAccAislamiento = null;
			
		ps.close();
		return refCenopePtccAccAislamiento;
	}

	/** Loads the values of the current row of the resultSet into this instance.
	*@param _rs The resultset to load
	*/
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		this.idAccAislamiento = _rs.getLong("ID_ACC_AISLAMIENTO");
		idAccAislamientoNull = _rs.wasNull();
		this.idPermTrabajo = _rs.getLong("ID_PERM_TRABAJO");
		idPermTrabajoNull = _rs.wasNull();
		this.idVersionLaa = _rs.getLong("ID_VERSION_LAA");
		idVersionLaaNull = _rs.wasNull();
		this.indAccionTarjeta = _rs.getString("IND_ACCION_TARJETA");
		indAccionTarjetaNull = _rs.wasNull();
		this.ordenEjec = _rs.getLong("ORDEN_EJEC");
		ordenEjecNull = _rs.wasNull();
		this.numTarjeta = _rs.getLong("NUM_TARJETA");
		numTarjetaNull = _rs.wasNull();
		this.kks = _rs.getString("KKS");
		kksNull = _rs.wasNull();
		this.secEjecValvAb = _rs.getBoolean("SEC_EJEC_VALV_AB");
		secEjecValvAbNull = _rs.wasNull();
		this.secEjecValvCe = _rs.getBoolean("SEC_EJEC_VALV_CE");
		secEjecValvCeNull = _rs.wasNull();
		this.secEjecValvBl = _rs.getBoolean("SEC_EJEC_VALV_BL");
		secEjecValvBlNull = _rs.wasNull();
		this.secEjecIntAb = _rs.getBoolean("SEC_EJEC_INT_AB");
		secEjecIntAbNull = _rs.wasNull();
		this.secEjecIntCe = _rs.getBoolean("SEC_EJEC_INT_CE");
		secEjecIntCeNull = _rs.wasNull();
		this.secEjecIntEx = _rs.getBoolean("SEC_EJEC_INT_EX");
		secEjecIntExNull = _rs.wasNull();
		this.secEjecIntPt = _rs.getBoolean("SEC_EJEC_INT_PT");
		secEjecIntPtNull = _rs.wasNull();
		this.secEjecIntBl = _rs.getBoolean("SEC_EJEC_INT_BL");
		secEjecIntBlNull = _rs.wasNull();
		this.secLevValvAb = _rs.getBoolean("SEC_LEV_VALV_AB");
		secLevValvAbNull = _rs.wasNull();
		this.secLevValvCe = _rs.getBoolean("SEC_LEV_VALV_CE");
		secLevValvCeNull = _rs.wasNull();
		this.secLevValvBl = _rs.getBoolean("SEC_LEV_VALV_BL");
		secLevValvBlNull = _rs.wasNull();
		this.secLevIntAb = _rs.getBoolean("SEC_LEV_INT_AB");
		secLevIntAbNull = _rs.wasNull();
		this.secLevIntCe = _rs.getBoolean("SEC_LEV_INT_CE");
		secLevIntCeNull = _rs.wasNull();
		this.secLevIntEx = _rs.getBoolean("SEC_LEV_INT_EX");
		secLevIntExNull = _rs.wasNull();
		this.secLevIntPt = _rs.getBoolean("SEC_LEV_INT_PT");
		secLevIntPtNull = _rs.wasNull();
		this.secLevIntBl = _rs.getBoolean("SEC_LEV_INT_BL");
		secLevIntBlNull = _rs.wasNull();
		this.observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		this.codUsuAct = _rs.getString("COD_USU_ACT");
		codUsuActNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT") != null)
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			this.fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		this.ordenLev = _rs.getLong("ORDEN_LEV");
		ordenLevNull = _rs.wasNull();
		this.indAutorizado = _rs.getBoolean("IND_AUTORIZADO");
		indAutorizadoNull = _rs.wasNull();
		this.otrosEjec = _rs.getString("OTROS_EJEC");
		otrosEjecNull = _rs.wasNull();
		this.otrosLev = _rs.getString("OTROS_LEV");
		otrosLevNull = _rs.wasNull();
		this.itemF = _rs.getString("ITEM_F");
		itemFNull = _rs.wasNull();
		this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
		idSecuencialElementosNull = _rs.wasNull();
		this.nomFuncional = _rs.getString("NOM_FUNCIONAL");
		nomFuncionalNull = _rs.wasNull();
		this.relTar = _rs.getLong("REL_TAR");
		relTarNull = _rs.wasNull();
		this.usuarioModif = _rs.getString("USUARIO_MODIF");
		usuarioModifNull = _rs.wasNull();
		this.candado = _rs.getString("CANDADO");
		candadoNull = _rs.wasNull();
		if(_rs.getDate("CREATE_DATE") != null)
			this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
		createDateNull = _rs.wasNull();
		this.frontera = _rs.getBoolean("FRONTERA");
		fronteraNull = _rs.wasNull();
		this.manRealizConsig = _rs.getBoolean("MAN_REALIZ_CONSIG");
		manRealizConsigNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_CONSIG") != null)
			this.fecHorConsig = new Date(_rs.getDate("FEC_HOR_CONSIG").getTime());
		else
			this.fecHorConsig = null;
		fecHorConsigNull = _rs.wasNull();
		this.manRealizDescons = _rs.getBoolean("MAN_REALIZ_DESCONS");
		manRealizDesconsNull = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_DESCONS") != null)
			this.fecHorDescons = new Date(_rs.getDate("FEC_HOR_DESCONS").getTime());
		else
			this.fecHorDescons = null;
		fecHorDesconsNull = _rs.wasNull();
		this.indSecConsig = _rs.getBoolean("IND_SEC_CONSIG");
		indSecConsigNull = _rs.wasNull();
		this.indPosArriba = _rs.getBoolean("IND_POS_ARRIBA");
		indPosArribaNull = _rs.wasNull();
		this.idAccSubnivel = _rs.getLong("ID_ACC_SUBNIVEL");
		idAccSubnivelNull = _rs.wasNull();
		this.secEjecAgenteDesc = _rs.getString("SEC_EJEC_AGENTE_DESC");
		secEjecAgenteDescNull = _rs.wasNull();
		this.secEjecHecho = _rs.getBoolean("SEC_EJEC_HECHO");
		secEjecHechoNull = _rs.wasNull();
		if(_rs.getDate("SEC_EJEC_FECHA_HECHO") != null)
			this.secEjecFechaHecho = new Date(_rs.getDate("SEC_EJEC_FECHA_HECHO").getTime());
		else
			this.secEjecFechaHecho = null;
		secEjecFechaHechoNull = _rs.wasNull();
		this.secLevAgenteDesc = _rs.getString("SEC_LEV_AGENTE_DESC");
		secLevAgenteDescNull = _rs.wasNull();
		this.secLevHecho = _rs.getBoolean("SEC_LEV_HECHO");
		secLevHechoNull = _rs.wasNull();
		if(_rs.getDate("SEC_LEV_FECHA_HECHO") != null)
			this.secLevFechaHecho = new Date(_rs.getDate("SEC_LEV_FECHA_HECHO").getTime());
		else
			this.secLevFechaHecho = null;
		secLevFechaHechoNull = _rs.wasNull();
		this.location = _rs.getString("LOCATION");
		locationNull = _rs.wasNull();
		this.secEjecIntTag = _rs.getBoolean("SEC_EJEC_INT_TAG");
		secEjecIntTagNull = _rs.wasNull();
		this.secEjecValvTag = _rs.getBoolean("SEC_EJEC_VALV_TAG");
		secEjecValvTagNull = _rs.wasNull();
		this.secLevValvTag = _rs.getBoolean("SEC_LEV_VALV_TAG");
		secLevValvTagNull = _rs.wasNull();
		this.secLevIntTag = _rs.getBoolean("SEC_LEV_INT_TAG");
		secLevIntTagNull = _rs.wasNull();
		resetModifiedFlags();
	}

	
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY "+_sort+" ";
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs 		= myStatement.executeQuery(query);
		Vector<CenopePtccAccAislamiento> myCenopePtccAccAislamientoes = new Vector<CenopePtccAccAislamiento>();
		while(ls_rs.next()) {
			CenopePtccAccAislamiento myCenopePtccAccAislamiento = new CenopePtccAccAislamiento();
			myCenopePtccAccAislamiento.loadResultSet(ls_rs);
			myCenopePtccAccAislamientoes.addElement(myCenopePtccAccAislamiento);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccAccAislamientoes;
	}
	

	/** Executes a query an returns the resulting iterator.
	*@param _connection The Connection to ude in the query.
	*@param _where The condition to query records.
	*@param _sort The sort order of the records.
	*@return isf.persistence.ISQLIterator The iterator that returns the CENOPE_PTCC_ACC_AISLAMIENTO instances.
	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY "+_sort+" ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs 		= myStatement.executeQuery(query);
		ISQLIterator itCenopePtccAccAislamientoes = new SQLIterator(ls_rs);
		return itCenopePtccAccAislamientoes;
	}
	
	/**
	 * Counts the number of records in the persistence system that satisfy the provided <code>_where</code> condition.<br>
	 * When a <code>null</code> is provided instead of a <code>_where</code> condition, this method returns the number of records in the storing entity.
	 **/
	public static long countByCriteria(Connection _connection, String _where)
	throws java.sql.SQLException
	{
		long ll_recordCount = 0;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";
		Statement myStatement	= _connection.createStatement();
		ResultSet ls_rs 		= myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
	
	
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
	throws java.sql.SQLException
	{
		double ld_sumatory = 0;
		String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";
		Statement myStatement	= _connection.createStatement();
		ResultSet ls_rs 		= myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	
	
	/**
	 * Runs the SQL provided function in the entity identified by <code>_where</code> parameter.
	 * @param _connection	JDBC connection with the database.
	 * @param _where		Criterion for searching data in the table.
	 * @param _columnName	Name of the column in which the function will be applied.
	 * @param _function		Function name. (e.g. <code>MAX</code>)
	 * @return				Instance of the proper class for the specified column's data type; <code>null</code> if no data are retrieved.
	 * @throws java.sql.SQLException	Errors in the DB level.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
	throws java.sql.SQLException
	{	
		String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PTCC_ACC_AISLAMIENTO ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where+" ";			
		Statement		myStatement = _connection.createStatement();
		ResultSet		ls_rs		= myStatement.executeQuery(query);
		Object		obj_result	= null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();			
		return obj_result;
	}
	
		/**
		 * Grabs the highest value in a column.
		 *	@param _connection	JDBC connection with the database.
		 *	@param _where		Criterion for searching data in the table.
		 *	@param _columnName	Name of the column in which the <code>MAX</code> function will be applied.
		 *	@return				The instance of the proper class for the specified column's data type; <code>null</code> if no data are retrieved.
		 *	@throws java.sql.SQLException	Errors in the DB level.
		 */
		public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException
		{
			return functionByCriteria(_connection, _where, _columnName, "MAX");
		}
	

	/**
	 * Grabs the lowest value in a column.
	 *	@param _connection	JDBC connection with the database.
	 *	@param _where		Criterion for searching data in the table.
	 *	@param _columnName	Name of the column in which the <code>MIN</code> function will be applied.
	 *	@return				The instance of the proper class for the specified column's data type; <code>null</code> if no data are retrieved.
	 *	@throws java.sql.SQLException	Errors in the DB level.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
	throws java.sql.SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}



	/** Generates a new primary key for the current record and stores it.
	* 	@param _connection The Connection.
	*/
	public void newId(Connection _connection) throws SQLException {
		setIdAccAislamiento(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_ACC_AISLAM", this.getClass().getName(), _connection));
	}

	/** Generates a new primary key for the current record and stores it, using a pooled connection.
	*/	
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet	rs;
		boolean		ne;
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			this.rs = _rs;
			this.ne = rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}
		
		public Object next() throws java.sql.SQLException {
			if(hasNext()) {
				CenopePtccAccAislamiento myCenopePtccAccAislamiento = new CenopePtccAccAislamiento();
				myCenopePtccAccAislamiento.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccAccAislamiento;
			}
			throw new NoSuchElementException();
		}
		
		public void close() throws java.sql.SQLException {
			rs.close();
			rs.getStatement().close();
		}
	}

}
