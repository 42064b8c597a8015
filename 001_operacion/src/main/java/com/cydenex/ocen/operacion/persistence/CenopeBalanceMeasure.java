package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeBalanceMeasure
{

	// +-------------------------------------------------------------------------+
	// | Query SQL automaticas de insert, delete y read de PK.|
	// +-------------------------------------------------------------------------+
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_BALANCE_MEASURE(ID_BALANCE_MEASURE,ID_BALANCE,COD_MEASURE,COD_FOR_MEASURE,LEVEL_FOR_MEASURE,DECIMAL_NUMBER_PRECISION,FEC_HOR_ACT,COD_USU_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_BALANCE_MEASURE WHERE ID_BALANCE_MEASURE=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_BALANCE_MEASURE WHERE ID_BALANCE_MEASURE=?";
	// +----------------------------------------------------------+
	// | Variables de informacion del objeto.|
	// +----------------------------------------------------------+
	private long idBalanceMeasure;
	private boolean idBalanceMeasureNull = true;
	private boolean idBalanceMeasureModified = false;

	private long idBalance;
	private boolean idBalanceNull = true;
	private boolean idBalanceModified = false;

	private long codMeasure;
	private boolean codMeasureNull = true;
	private boolean codMeasureModified = false;

	private long codForMeasure;
	private boolean codForMeasureNull = true;
	private boolean codForMeasureModified = false;

	private long levelForMeasure;
	private boolean levelForMeasureNull = true;
	private boolean levelForMeasureModified = false;

	private long decimalNumberPrecision;
	private boolean decimalNumberPrecisionNull = true;
	private boolean decimalNumberPrecisionModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuAct;
	private boolean codUsuActNull = true;
	private boolean codUsuActModified = false;



	/** Getter Setter para la propiedad idBalanceMeasure*/
	public long getIdBalanceMeasure()
	{
		return idBalanceMeasure;
	}

	public void setIdBalanceMeasure(long _idBalanceMeasure)
	{
		idBalanceMeasure = _idBalanceMeasure;
		idBalanceMeasureModified = true;
		idBalanceMeasureNull = false;
	}

	/** Setea NULL en la propiedad idBalanceMeasure*/
	public void setNullIdBalanceMeasure()
	{
		idBalanceMeasure = 0L;
		idBalanceMeasureModified = true;
		idBalanceMeasureNull = true;
	}

	/** Sumatoria de la propiedad idBalanceMeasure*/
	public static double sumIdBalanceMeasure(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_BALANCE_MEASURE");
	}

	/** Consulta si la propiedad idBalanceMeasure esta NULL. */
	public boolean isNullIdBalanceMeasure()
	{
		return idBalanceMeasureNull;
	}

	/** Getter Setter para la propiedad idBalance*/
	public long getIdBalance()
	{
		return idBalance;
	}

	public void setIdBalance(long _idBalance)
	{
		idBalance = _idBalance;
		idBalanceModified = true;
		idBalanceNull = false;
	}

	/** Setea NULL en la propiedad idBalance*/
	public void setNullIdBalance()
	{
		idBalance = 0L;
		idBalanceModified = true;
		idBalanceNull = true;
	}

	/** Sumatoria de la propiedad idBalance*/
	public static double sumIdBalance(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_BALANCE");
	}

	/** Consulta si la propiedad idBalance esta NULL. */
	public boolean isNullIdBalance()
	{
		return idBalanceNull;
	}

	/** Getter Setter para la propiedad codMeasure*/
	public long getCodMeasure()
	{
		return codMeasure;
	}

	public void setCodMeasure(long _codMeasure)
	{
		codMeasure = _codMeasure;
		codMeasureModified = true;
		codMeasureNull = false;
	}

	/** Setea NULL en la propiedad codMeasure*/
	public void setNullCodMeasure()
	{
		codMeasure = 0L;
		codMeasureModified = true;
		codMeasureNull = true;
	}

	/** Sumatoria de la propiedad codMeasure*/
	public static double sumCodMeasure(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_MEASURE");
	}

	/** Consulta si la propiedad codMeasure esta NULL. */
	public boolean isNullCodMeasure()
	{
		return codMeasureNull;
	}

	/** Getter Setter para la propiedad codForMeasure*/
	public long getCodForMeasure()
	{
		return codForMeasure;
	}

	public void setCodForMeasure(long _codForMeasure)
	{
		codForMeasure = _codForMeasure;
		codForMeasureModified = true;
		codForMeasureNull = false;
	}

	/** Setea NULL en la propiedad codForMeasure*/
	public void setNullCodForMeasure()
	{
		codForMeasure = 0L;
		codForMeasureModified = true;
		codForMeasureNull = true;
	}

	/** Sumatoria de la propiedad codForMeasure*/
	public static double sumCodForMeasure(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "COD_FOR_MEASURE");
	}

	/** Consulta si la propiedad codForMeasure esta NULL. */
	public boolean isNullCodForMeasure()
	{
		return codForMeasureNull;
	}

	/** Getter Setter para la propiedad levelForMeasure*/
	public long getLevelForMeasure()
	{
		return levelForMeasure;
	}

	public void setLevelForMeasure(long _levelForMeasure)
	{
		levelForMeasure = _levelForMeasure;
		levelForMeasureModified = true;
		levelForMeasureNull = false;
	}

	/** Setea NULL en la propiedad levelForMeasure*/
	public void setNullLevelForMeasure()
	{
		levelForMeasure = 0L;
		levelForMeasureModified = true;
		levelForMeasureNull = true;
	}

	/** Sumatoria de la propiedad levelForMeasure*/
	public static double sumLevelForMeasure(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "LEVEL_FOR_MEASURE");
	}

	/** Consulta si la propiedad levelForMeasure esta NULL. */
	public boolean isNullLevelForMeasure()
	{
		return levelForMeasureNull;
	}

	/** Getter Setter para la propiedad decimalNumberPrecision*/
	public long getDecimalNumberPrecision()
	{
		return decimalNumberPrecision;
	}

	public void setDecimalNumberPrecision(long _decimalNumberPrecision)
	{
		decimalNumberPrecision = _decimalNumberPrecision;
		decimalNumberPrecisionModified = true;
		decimalNumberPrecisionNull = false;
	}

	/** Setea NULL en la propiedad decimalNumberPrecision*/
	public void setNullDecimalNumberPrecision()
	{
		decimalNumberPrecision = 0L;
		decimalNumberPrecisionModified = true;
		decimalNumberPrecisionNull = true;
	}

	/** Sumatoria de la propiedad decimalNumberPrecision*/
	public static double sumDecimalNumberPrecision(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "DECIMAL_NUMBER_PRECISION");
	}

	/** Consulta si la propiedad decimalNumberPrecision esta NULL. */
	public boolean isNullDecimalNumberPrecision()
	{
		return decimalNumberPrecisionNull;
	}

	/** Getter Setter para la propiedad optimistLock*/
	public long getOptimistLock()
	{
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/** Setea NULL en la propiedad optimistLock*/
	public void setNullOptimistLock()
	{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/** Sumatoria de la propiedad optimistLock*/
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Consulta si la propiedad optimistLock esta NULL. */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/** Getter Setter para la propiedad fecHorAct*/
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	/**
	 * Setea la propiedad fecHorAct.
	 * @param _fecHorAct <code>Date</code> nueva fecha de actualizacion, puede ser null
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/** Setea NULL en la propiedad fecHorAct*/
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/** Consulta si la propiedad fecHorAct esta NULL. */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/** Getter Setter para la propiedad codUsuAct*/
	public String getCodUsuAct()
	{
		if(codUsuAct == null){
			return "";
		}
		if(codUsuAct.equals("null")){
			return "";
		}
		return codUsuAct;
	}

	public void setCodUsuAct(String _codUsuAct)
	{
		codUsuAct = _codUsuAct;
		codUsuActModified = true;
		codUsuActNull = (codUsuAct == null) ;
	}

	/** Setea NULL en la propiedad codUsuAct*/
	public void setNullCodUsuAct()
	{
		codUsuAct = null;
		codUsuActModified = true;
		codUsuActNull = true;
	}

	/** Consulta si la propiedad codUsuAct esta NULL. */
	public boolean isNullCodUsuAct()
	{
		return codUsuActNull;
	}



	/** Crea una copia de el objeto */
	public CenopeBalanceMeasure copy()
	{
		CenopeBalanceMeasure newObj = new CenopeBalanceMeasure();
		if(this.idBalanceMeasureNull)newObj.setNullIdBalanceMeasure();
		else newObj.setIdBalanceMeasure(this.getIdBalanceMeasure());
		if(this.idBalanceNull)newObj.setNullIdBalance();
		else newObj.setIdBalance(this.getIdBalance());
		if(this.codMeasureNull)newObj.setNullCodMeasure();
		else newObj.setCodMeasure(this.getCodMeasure());
		if(this.codForMeasureNull)newObj.setNullCodForMeasure();
		else newObj.setCodForMeasure(this.getCodForMeasure());
		if(this.levelForMeasureNull)newObj.setNullLevelForMeasure();
		else newObj.setLevelForMeasure(this.getLevelForMeasure());
		if(this.decimalNumberPrecisionNull)newObj.setNullDecimalNumberPrecision();
		else newObj.setDecimalNumberPrecision(this.getDecimalNumberPrecision());
		if(this.optimistLockNull)newObj.setNullOptimistLock();
		else newObj.setOptimistLock(this.getOptimistLock());
		if(this.fecHorActNull)newObj.setNullFecHorAct();
		else newObj.setFecHorAct(this.getFecHorAct());
		if(this.codUsuActNull)newObj.setNullCodUsuAct();
		else newObj.setCodUsuAct(this.getCodUsuAct());
		return newObj;
	}

	/** Limpia todos los flags de modificación del objeto. */
	protected void resetModifiedFlags()
	{
		idBalanceMeasureModified = false;
		idBalanceModified = false;
		codMeasureModified = false;
		codForMeasureModified = false;
		levelForMeasureModified = false;
		decimalNumberPrecisionModified = false;
		optimistLockModified = false;
		fecHorActModified = false;
		codUsuActModified = false;
	}

	/** Pone a true todos los modified del objeto. */
	protected void setModifiedFlags()
	{
		idBalanceMeasureModified = true;
		idBalanceModified = true;
		codMeasureModified = true;
		codForMeasureModified = true;
		levelForMeasureModified = true;
		decimalNumberPrecisionModified = true;
		optimistLockModified = true;
		fecHorActModified = true;
		codUsuActModified = true;
	}

	/** Realiza inserción y resetea modified. */
	public boolean insert(Connection _connection) throws SQLException
	{
		// +-------------------------------------------------------------------------+
		// | Inicializa buffer de columnas.|
		// +-------------------------------------------------------------------------+
		StringBuffer strColumns = new StringBuffer(157);
		// +-------------------------------------------------------------------------+
		// | Inicializa buffer de values.|
		// +-------------------------------------------------------------------------+
		StringBuffer strValues = new StringBuffer(27);
		// +-------------------------------------------------------------------------+
		// | Si es una inserción se debe coloca la fecha de actualización si su|
		// | correspondiente modified es false.|
		// +-------------------------------------------------------------------------+
		char cFirstTime = ' ';

		if(!fecHorActModified){
			setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if(this.idBalanceMeasureModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_BALANCE_MEASURE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(this.idBalanceModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_BALANCE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(this.codMeasureModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MEASURE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(this.codForMeasureModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_FOR_MEASURE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(this.levelForMeasureModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("LEVEL_FOR_MEASURE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(this.decimalNumberPrecisionModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DECIMAL_NUMBER_PRECISION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(this.fecHorActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime );
			strValues.append('?');
			cFirstTime = ',';
		}

		if(this.codUsuActModified){
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USU_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		// +-------------------------------------------------------------------------+
		// | Arma el query.|
		// +-------------------------------------------------------------------------+
		StringBuffer strSentence = new StringBuffer(	46 + strColumns.length() +
			strValues.length());
		strSentence.append("INSERT INTO CENOPE_BALANCE_MEASURE(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		// +-------------------------------------------------------------------------+
		// | Prepara el sql statement.|
		// +-------------------------------------------------------------------------+
		PreparedStatement ps = null;
		// +-------------------------------------------------------------------------+
		// | Prepara el indice de bindeo.|
		// +-------------------------------------------------------------------------+
		int iIndex = 1;
		try
		{
			// +-------------------------------------------------------------------------+
			// | Prepara la sentencia con el query para prepared statement.|
			// +-------------------------------------------------------------------------+
			ps = _connection.prepareStatement(strSentence.toString());

			if(this.idBalanceMeasureModified){
				/* Para insert de null para objetos */
				if(this.idBalanceMeasureNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.idBalanceMeasure);
				}
				++iIndex;
			}

			if(this.idBalanceModified){
				/* Para insert de null para objetos */
				if(this.idBalanceNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.idBalance);
				}
				++iIndex;
			}

			if(this.codMeasureModified){
				/* Para insert de null para objetos */
				if(this.codMeasureNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.codMeasure);
				}
				++iIndex;
			}

			if(this.codForMeasureModified){
				/* Para insert de null para objetos */
				if(this.codForMeasureNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.codForMeasure);
				}
				++iIndex;
			}

			if(this.levelForMeasureModified){
				/* Para insert de null para objetos */
				if(this.levelForMeasureNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.levelForMeasure);
				}
				++iIndex;
			}

			if(this.decimalNumberPrecisionModified){
				/* Para insert de null para objetos */
				if(this.decimalNumberPrecisionNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.decimalNumberPrecision);
				}
				++iIndex;
			}

			if(this.fecHorActModified){
				/* Para insert de null para objetos */
				if(this.fecHorActNull){
					ps.setNull(iIndex, Types.DATE);
				}
				else{
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				++iIndex;
			}

			if(this.codUsuActModified){
				/* Para insert de null para objetos */
				if(this.codUsuActNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, this.codUsuAct);
				}
				++iIndex;
			}
			// +-------------------------------------------------------------------------+
			// | Blinda el insert colocando a 1 el optimistlock. OJO, se actualizan solo|
			// | los que esten modificados.|
			// +-------------------------------------------------------------------------+
			ps.setLong(iIndex, 1L);

			this.setOptimistLock(1L);

			// +-------------------------------------------------------------------------+
			// | Ejecuta el query.|
			// +-------------------------------------------------------------------------+
			ps.executeUpdate();

		}
		finally
		{
			// +-------------------------------------------------------------------------+
			// | Cierra el prepared statement.|
			// +-------------------------------------------------------------------------+
			if(ps != null) ps.close();
		}
		// +-------------------------------------------------------------------------+
		// | Tras la insercion se autorresetean los modified.|
		// +-------------------------------------------------------------------------+
		this.resetModifiedFlags();
		return true;
	}

	/** Realiza inserción y resetea modified. */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		// +-------------------------------------------------------------------------+
		// | Prepara el sql statement.|
		// +-------------------------------------------------------------------------+
		PreparedStatement ps = null;
		// +-------------------------------------------------------------------------+
		// | Prepara el indice de bindeo.|
		// +-------------------------------------------------------------------------+
		int iIndex = 1;
		try
		{
			// +-------------------------------------------------------------------------+
			// | Prepara la sentencia con el query para prepared statement.|
			// +-------------------------------------------------------------------------+
			ps = _connection.prepareStatement("INSERT INTO CENOPE_BALANCE_MEASURE(ID_BALANCE_MEASURE,ID_BALANCE,COD_MEASURE,COD_FOR_MEASURE,LEVEL_FOR_MEASURE,DECIMAL_NUMBER_PRECISION,FEC_HOR_ACT,COD_USU_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)");
				/* Para insert de null para objetos */
				if(this.idBalanceMeasureNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.idBalanceMeasure);
				}
				++iIndex;
				/* Para insert de null para objetos */
				if(this.idBalanceNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.idBalance);
				}
				++iIndex;
				/* Para insert de null para objetos */
				if(this.codMeasureNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.codMeasure);
				}
				++iIndex;
				/* Para insert de null para objetos */
				if(this.codForMeasureNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.codForMeasure);
				}
				++iIndex;
				/* Para insert de null para objetos */
				if(this.levelForMeasureNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.levelForMeasure);
				}
				++iIndex;
				/* Para insert de null para objetos */
				if(this.decimalNumberPrecisionNull){
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else{
					ps.setLong(iIndex, this.decimalNumberPrecision);
				}
				++iIndex;
				/* Para insert de null para objetos */
				if(this.fecHorActNull){
					ps.setNull(iIndex, Types.DATE);
				}
				else{
					ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				++iIndex;
				/* Para insert de null para objetos */
				if(this.codUsuActNull){
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else{
					ps.setString(iIndex, this.codUsuAct);
				}
				++iIndex;
			// +-------------------------------------------------------------------------+
			// | Blinda el insert colocando a 1 el optimistlock.|
			// +-------------------------------------------------------------------------+
			ps.setLong(iIndex, 1L);

			this.setOptimistLock(1L);

			// +-------------------------------------------------------------------------+
			// | Ejecuta el query.|
			// +-------------------------------------------------------------------------+
			ps.executeUpdate();

		}
		finally
		{
			// +-------------------------------------------------------------------------+
			// | Cierra el prepared statement.|
			// +-------------------------------------------------------------------------+
			if(ps != null) ps.close();
		}
		// +-------------------------------------------------------------------------+
		// | Como es insercion con todas las columnas se autorresetean el modified.|
		// +-------------------------------------------------------------------------+
		this.resetModifiedFlags();
		return true;
	}
	/** Realiza actualización y resetea modified solo para columnas involucradas. */
	public boolean update(Connection _connection) throws SQLException,GcgcCorruptedRegisterException
	{
		long lNextOptimistLock;
		// +-------------------------------------------------------------------------+
		// | Inicializa buffer de set.|
		// +-------------------------------------------------------------------------+
		StringBuffer strSet = new StringBuffer(175);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		lNextOptimistLock = 1L;

		// +-------------------------------------------------------------------------+
		// | Se agrega la fecha por defecto siempre y cuando no haya sido seteado|
		// | directamente con setFecHorAct. |
		// +-------------------------------------------------------------------------+
		if(!this.fecHorActModified){
			this.setFecHorAct(new Date(System.currentTimeMillis()));
		}

		if(this.idBalanceMeasureModified){
			strSet.append(cFirstTime);
			strSet.append("ID_BALANCE_MEASURE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(this.idBalanceModified){
			strSet.append(cFirstTime);
			strSet.append("ID_BALANCE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(this.codMeasureModified){
			strSet.append(cFirstTime);
			strSet.append("COD_MEASURE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(this.codForMeasureModified){
			strSet.append(cFirstTime);
			strSet.append("COD_FOR_MEASURE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(this.levelForMeasureModified){
			strSet.append(cFirstTime);
			strSet.append("LEVEL_FOR_MEASURE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(this.decimalNumberPrecisionModified){
			strSet.append(cFirstTime);
			strSet.append("DECIMAL_NUMBER_PRECISION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(this.fecHorActModified){
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if(this.codUsuActModified){
			strSet.append(cFirstTime);
			strSet.append("COD_USU_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if(hasColumnToUpdate){//Se asegura que tenga algo que actualizar
		// +-------------------------------------------------------------------------+
		// | Arma el query.|
		// +-------------------------------------------------------------------------+
		StringBuffer strSentence = new StringBuffer(	81 +
													strSet.length());
		strSentence.append("UPDATE CENOPE_BALANCE_MEASURE SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ");
		strSentence.append("ID_BALANCE_MEASURE");
		strSentence.append("=? AND ");
		strSentence.append("OPTIMIST_LOCK");
		strSentence.append("=?");
		// +-------------------------------------------------------------------------+
		// | Prepara el sql statement.|
		// +-------------------------------------------------------------------------+
		PreparedStatement psUpdate = null;
		// +-------------------------------------------------------------------------+
		// | Prepara el indice de bindeo.|
		// +-------------------------------------------------------------------------+
		int iIndex = 1;
		try
		{
			// +-------------------------------------------------------------------------+
			// | Prepara la sentencia con el query para prepared statement.|
			// +-------------------------------------------------------------------------+
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if(this.idBalanceMeasureModified){
				/* Para update de null para objetos */
				if(this.idBalanceMeasureNull){
					psUpdate.setNull(iIndex, Types.NUMERIC);
				}
				else{
					psUpdate.setLong(iIndex, this.idBalanceMeasure);
				}
				++iIndex;
			}

			if(this.idBalanceModified){
				/* Para update de null para objetos */
				if(this.idBalanceNull){
					psUpdate.setNull(iIndex, Types.NUMERIC);
				}
				else{
					psUpdate.setLong(iIndex, this.idBalance);
				}
				++iIndex;
			}

			if(this.codMeasureModified){
				/* Para update de null para objetos */
				if(this.codMeasureNull){
					psUpdate.setNull(iIndex, Types.NUMERIC);
				}
				else{
					psUpdate.setLong(iIndex, this.codMeasure);
				}
				++iIndex;
			}

			if(this.codForMeasureModified){
				/* Para update de null para objetos */
				if(this.codForMeasureNull){
					psUpdate.setNull(iIndex, Types.NUMERIC);
				}
				else{
					psUpdate.setLong(iIndex, this.codForMeasure);
				}
				++iIndex;
			}

			if(this.levelForMeasureModified){
				/* Para update de null para objetos */
				if(this.levelForMeasureNull){
					psUpdate.setNull(iIndex, Types.NUMERIC);
				}
				else{
					psUpdate.setLong(iIndex, this.levelForMeasure);
				}
				++iIndex;
			}

			if(this.decimalNumberPrecisionModified){
				/* Para update de null para objetos */
				if(this.decimalNumberPrecisionNull){
					psUpdate.setNull(iIndex, Types.NUMERIC);
				}
				else{
					psUpdate.setLong(iIndex, this.decimalNumberPrecision);
				}
				++iIndex;
			}

			if(this.fecHorActModified){
				/* Para update de null para objetos */
				if(this.fecHorActNull){
					psUpdate.setNull(iIndex, Types.DATE);
				}
				else{
					psUpdate.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
				}
				++iIndex;
			}

			if(this.codUsuActModified){
				/* Para update de null para objetos */
				if(this.codUsuActNull){
					psUpdate.setNull(iIndex, Types.VARCHAR);
				}
				else{
					psUpdate.setString(iIndex, this.codUsuAct);
				}
				++iIndex;
			}

			// +-------------------------------------------------------------------------+
			// | Incrementa el optimistlock del update; pasado 99 vuelve a 1.|
			// +-------------------------------------------------------------------------+
			if(this.optimistLock < 99L){
				lNextOptimistLock = this.optimistLock + 1;
			}
			else{
				lNextOptimistLock = 1L;
			}
			psUpdate.setLong(iIndex,lNextOptimistLock);
			++iIndex;

			psUpdate.setLong(iIndex, this.idBalanceMeasure);
			++iIndex;
			// +-------------------------------------------------------------------------+
			// | Condicion de optimist lock para saber si no ha sido modificado desde que|
			// | se leyó. Si no coincide con el que estaba en memoria, el registro ya fue|
			// | actualizado por alguien más y se generará error.|
			// +-------------------------------------------------------------------------+

				psUpdate.setLong(iIndex, (this.optimistLock));


			// +-------------------------------------------------------------------------+
			// | Ejecuta el query.|
			// +-------------------------------------------------------------------------+

			if(psUpdate.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_MEASURE");
			}
		}
		finally
		{
			// +-------------------------------------------------------------------------+
			// | Cierra el prepared statement.|
			// +-------------------------------------------------------------------------+
			if(psUpdate != null) psUpdate.close();
		}
		this.setOptimistLock(lNextOptimistLock);
		this.resetModifiedFlags();
		}
		return true;
	}

	/** Eliminación de el registro */
	public boolean delete(Connection _connection ) throws SQLException,GcgcCorruptedRegisterException
	{
		// +-------------------------------------------------------------------------+
		// | Prepara el sql statement.|
		// +-------------------------------------------------------------------------+
		PreparedStatement ps = null;

		// +-------------------------------------------------------------------------+
		// | Prepara el indice de bindeo.|
		// +-------------------------------------------------------------------------+
		int iIndex = 1;
		try
		{
			// +-------------------------------------------------------------------------+
			// | Prepara la sentencia con el query para prepared statement.|
			// +-------------------------------------------------------------------------+
			ps = _connection.prepareStatement("DELETE FROM CENOPE_BALANCE_MEASURE WHERE ID_BALANCE_MEASURE=? AND OPTIMIST_LOCK=?");
			ps.setLong(iIndex, this.idBalanceMeasure);
			++iIndex;

				ps.setLong(iIndex, (this.optimistLock));


			if(ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BALANCE_MEASURE");
			}
		}
		finally
		{
			// +-------------------------------------------------------------------------+
			// | Cierra el prepared statement.|
			// +-------------------------------------------------------------------------+
			if(ps != null) ps.close();
		}
		this.setModifiedFlags();
		return true;
	}

	/** Lee la información donde el idBalanceMeasure=_idBalanceMeasure. */
	public static CenopeBalanceMeasure read(Connection _connection, long _idBalanceMeasure ) throws SQLException
	{
		CenopeBalanceMeasure refCenopeBalanceMeasure = new
		CenopeBalanceMeasure();
		PreparedStatement ps = null;
		int iIndex = 1;
    		ps = _connection.prepareStatement("SELECT * FROM CENOPE_BALANCE_MEASURE WHERE ID_BALANCE_MEASURE=?");
			ps.setLong(iIndex, _idBalanceMeasure);
			++iIndex;
		// +-------------------------------------------------------------------------+
		// | Crea el Resultset.|
		// +-------------------------------------------------------------------------+
		ResultSet rs = ps.executeQuery();
		// +-------------------------------------------------------------------------+
		// | Itera y carga el resulset.|
		// +-------------------------------------------------------------------------+
		if(rs.next())
		{
			// +-------------------------------------------------------------------------+
			// | Carga el resultset.|
			// +-------------------------------------------------------------------------+
			refCenopeBalanceMeasure.loadResultSet(rs);
		}
		else
		{
			refCenopeBalanceMeasure = null;
		}
		ps.close();
		return refCenopeBalanceMeasure;
	}

	/**
	 * Lee la información de un registro de un ResultSet proporcionado o generado a través de const-
	 * rucción dinámica.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idBalanceMeasure = _rs.getLong("ID_BALANCE_MEASURE");
		this.idBalanceMeasureNull = _rs.wasNull();
		this.idBalance = _rs.getLong("ID_BALANCE");
		this.idBalanceNull = _rs.wasNull();
		this.codMeasure = _rs.getLong("COD_MEASURE");
		this.codMeasureNull = _rs.wasNull();
		this.codForMeasure = _rs.getLong("COD_FOR_MEASURE");
		this.codForMeasureNull = _rs.wasNull();
		this.levelForMeasure = _rs.getLong("LEVEL_FOR_MEASURE");
		this.levelForMeasureNull = _rs.wasNull();
		this.decimalNumberPrecision = _rs.getLong("DECIMAL_NUMBER_PRECISION");
		this.decimalNumberPrecisionNull = _rs.wasNull();
		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();
		java.sql.Date helpFecHorAct;
		if(_rs.getDate("FEC_HOR_ACT") != null){
			helpFecHorAct = new java.sql.Date((_rs.getDate("FEC_HOR_ACT")).getTime());
			this.fecHorAct = new Date(helpFecHorAct.getTime());
		}
		else this.fecHorAct = null;
		this.fecHorActNull = _rs.wasNull();

		this.codUsuAct = _rs.getString("COD_USU_ACT");
		this.codUsuActNull = _rs.wasNull();


		// +-------------------------------------------------------------------------+
		// | Despues de la carga desde otro resultset se encarga de resetear los|
		// | modified flags.|
		// +-------------------------------------------------------------------------+
		this.resetModifiedFlags();
		}

	/** Busca los registros donde donde corresponda a la condicion textual. */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_BALANCE_MEASURE ";

		// +-------------------------------------------------------------------------+
		// | Si trae condicion la anexa.|
		// +-------------------------------------------------------------------------+
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		// +-------------------------------------------------------------------------+
		// | Si trae orden la anexa.|
		// +-------------------------------------------------------------------------+
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		// +-------------------------------------------------------------------------+
		// | Crea el sql statement.|
		// +-------------------------------------------------------------------------+
		Statement myStatement = _connection.createStatement();
		// +-------------------------------------------------------------------------+
		// | Crea el resultset.|
		// +-------------------------------------------------------------------------+
		ResultSet ls_rs = myStatement.executeQuery(query);
		// +-------------------------------------------------------------------------+
		// | Prepara el vector de objetos.|
		// +-------------------------------------------------------------------------+
		Vector myCenopeBalanceMeasurees = new Vector();
		// +-------------------------------------------------------------------------+
		// | Itera para cargar el resultset.|
		// +-------------------------------------------------------------------------+
		while(ls_rs.next())
		{
			CenopeBalanceMeasure myCenopeBalanceMeasure = new CenopeBalanceMeasure();
			myCenopeBalanceMeasure.loadResultSet(ls_rs);
			myCenopeBalanceMeasurees.addElement(myCenopeBalanceMeasure);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeBalanceMeasurees;
	}

	/** Busca los registros donde donde corresponda a la condicion textual. */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_BALANCE_MEASURE ";

		// +-------------------------------------------------------------------------+
		// | Si trae condicion la anexa.|
		// +-------------------------------------------------------------------------+
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		// +-------------------------------------------------------------------------+
		// | Si trae orden la anexa.|
		// +-------------------------------------------------------------------------+
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		// +-------------------------------------------------------------------------+
		// | Crea el sql statement.|
		// +-------------------------------------------------------------------------+
		Statement myStatement = _connection.createStatement();
		// +-------------------------------------------------------------------------+
		// | Crea el resultset.|
		// +-------------------------------------------------------------------------+
		ResultSet ls_rs = myStatement.executeQuery(query);
		// +-------------------------------------------------------------------------+
		// | Prepara el iterador de objetos.|
		// +-------------------------------------------------------------------------+
		ISQLIterator itCenopeBalanceMeasurees = new SQLIterator(ls_rs);
		return itCenopeBalanceMeasurees;
	}
	/**
	 * Cuenta los registros que corresponden a la condicion textual sobre la tabla
	 * CENOPE_BALANCE_MEASURE.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BALANCE_MEASURE ";
		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Suma los valores de la COLUMNA que corresponden a la condicion textual sobre la tabla
	 * CENOPE_BALANCE_MEASURE.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws
	SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM " + "CENOPE_BALANCE_MEASURE ";

		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	}
	/**
	 * Hace el agregado con la función dada por FUNCTION sobre la COLUMNA que corresponden a la condicion
	 * textual sobre la tabla CENOPE_BALANCE_MEASURE. Puede usar su propia función: MIN, MAX,...
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String
	_function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_BALANCE_MEASURE ";

		if(_where != null && _where.trim().length() > 0) query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;
		if(ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal){
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if(obj_result instanceof Timestamp){
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/** Toma el máximo de la columna dada. */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws
	SQLException
	{
		return functionByCriteria(_connection,_where, _columnName, "MAX");
	}

	/** Toma el mínimo de la columna dada. */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws
	SQLException
	{
		return functionByCriteria(_connection,_where, _columnName, "MIN");
	}

	/** Iterator para consultas. */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException { return ne; }

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeBalanceMeasure myCenopeBalanceMeasure = new CenopeBalanceMeasure();
				myCenopeBalanceMeasure.loadResultSet(rs);
				ne = rs.next();
				return myCenopeBalanceMeasure;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

	/**
	 * Setter PK para el INSERT de Creación de registro DATA ACCESS OBJECT<br>
	 * <br>
	 * New id ID_BALANCE_MEASURE
	 * @param _connection <code>Connection</code> Conexión JDBC DATA ACCESS OBJECT SCOPE
	 */
	public void newId(Connection _connection) throws SQLException
	{
		setIdBalanceMeasure(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_BALANCE_MEASURE",
			getClass().getName(), _connection));
	}

	/**
	 * Setter PK para el INSERT de Creación de registro, usando una conexión del Pool<br>
	 * <br>
	 * New id ID_BALANCE_MEASURE
	 */
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) refPool.freeConnection(conn);
		}
	}

}
