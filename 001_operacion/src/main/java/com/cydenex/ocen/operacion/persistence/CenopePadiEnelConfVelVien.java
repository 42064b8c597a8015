package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Vector;

/** Class that represents the table <b>CENOPE_PADI_ENEL_CONF_VEL_VIEN</b>.
 */
public class CenopePadiEnelConfVelVien
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_ENEL_CONF_VEL_VIEN(ID_CONF_VEL_VIENTO,ID_SECUENCIAL,VELOC_MED_D,VELOC_MAX_D,VELOC_MIN_D,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN WHERE ID_CONF_VEL_VIENTO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN WHERE ID_CONF_VEL_VIENTO=?";

	private long idConfVelViento;
	private boolean idConfVelVientoNull          = true;
	private boolean idConfVelVientoModified      = false;
	private long idSecuencial;
	private boolean idSecuencialNull             = true;
	private boolean idSecuencialModified         = false;
	private long velocMedD;
	private boolean velocMedDNull                = true;
	private boolean velocMedDModified            = false;
	private long velocMaxD;
	private boolean velocMaxDNull                = true;
	private boolean velocMaxDModified            = false;
	private long velocMinD;
	private boolean velocMinDNull                = true;
	private boolean velocMinDModified            = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull            = true;
	private boolean codUsuarioActModified        = false;
	private Date fecHorAct;
	private boolean fecHorActNull                = true;
	private boolean fecHorActModified            = false;
	private long optimistLock;
	private boolean optimistLockNull             = true;
	private boolean optimistLockModified         = false;

	/** Gets the value of idConfVelViento. */
	public long getIdConfVelViento() 
	{
		return idConfVelViento;
	}
	/** Sets the value of idConfVelViento. */
	public void setIdConfVelViento(long _idConfVelViento) 
	{
		idConfVelViento = _idConfVelViento;
		idConfVelVientoModified = true;
		idConfVelVientoNull = false;
	}
	/** Sets the value of idConfVelViento to null. */
	public void setNullIdConfVelViento() 
	{
		idConfVelViento = 0L;
		idConfVelVientoModified = true;
		idConfVelVientoNull = true;
	}
	/** Calculates the sum of idConfVelViento in the criteria. */
	public static double sumIdConfVelViento(Connection _connection, String _where)
             throws SQLException 
	{
		return sumByCriteria(_connection, _where, "ID_CONF_VEL_VIENTO");
	}
	/** Determines whether the value of idConfVelViento is null. */
	public boolean isNullIdConfVelViento() 
	{
		return idConfVelVientoNull;
	}

	/** Gets the value of idSecuencial. */
	public long getIdSecuencial() 
	{
		return idSecuencial;
	}
	/** Sets the value of idSecuencial. */
	public void setIdSecuencial(long _idSecuencial) 
	{
		idSecuencial = _idSecuencial;
		idSecuencialModified = true;
		idSecuencialNull = false;
	}
	/** Sets the value of idSecuencial to null. */
	public void setNullIdSecuencial() 
	{
		idSecuencial = 0L;
		idSecuencialModified = true;
		idSecuencialNull = true;
	}
	/** Calculates the sum of idSecuencial in the criteria. */
	public static double sumIdSecuencial(Connection _connection, String _where)
             throws SQLException 
	{
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL");
	}
	/** Determines whether the value of idSecuencial is null. */
	public boolean isNullIdSecuencial() 
	{
		return idSecuencialNull;
	}

	/** Gets the value of velocMedD. */
	public long getVelocMedD() 
	{
		return velocMedD;
	}
	/** Sets the value of velocMedD. */
	public void setVelocMedD(long _velocMedD) 
	{
		velocMedD = _velocMedD;
		velocMedDModified = true;
		velocMedDNull = false;
	}
	/** Sets the value of velocMedD to null. */
	public void setNullVelocMedD() 
	{
		velocMedD = 0L;
		velocMedDModified = true;
		velocMedDNull = true;
	}
	/** Calculates the sum of velocMedD in the criteria. */
	public static double sumVelocMedD(Connection _connection, String _where)
             throws SQLException 
	{
		return sumByCriteria(_connection, _where, "VELOC_MED_D");
	}
	/** Determines whether the value of velocMedD is null. */
	public boolean isNullVelocMedD() 
	{
		return velocMedDNull;
	}

	/** Gets the value of velocMaxD. */
	public long getVelocMaxD() 
	{
		return velocMaxD;
	}
	/** Sets the value of velocMaxD. */
	public void setVelocMaxD(long _velocMaxD) 
	{
		velocMaxD = _velocMaxD;
		velocMaxDModified = true;
		velocMaxDNull = false;
	}
	/** Sets the value of velocMaxD to null. */
	public void setNullVelocMaxD() 
	{
		velocMaxD = 0L;
		velocMaxDModified = true;
		velocMaxDNull = true;
	}
	/** Calculates the sum of velocMaxD in the criteria. */
	public static double sumVelocMaxD(Connection _connection, String _where)
             throws SQLException 
	{
		return sumByCriteria(_connection, _where, "VELOC_MAX_D");
	}
	/** Determines whether the value of velocMaxD is null. */
	public boolean isNullVelocMaxD() 
	{
		return velocMaxDNull;
	}

	/** Gets the value of velocMinD. */
	public long getVelocMinD() 
	{
		return velocMinD;
	}
	/** Sets the value of velocMinD. */
	public void setVelocMinD(long _velocMinD) 
	{
		velocMinD = _velocMinD;
		velocMinDModified = true;
		velocMinDNull = false;
	}
	/** Sets the value of velocMinD to null. */
	public void setNullVelocMinD() 
	{
		velocMinD = 0L;
		velocMinDModified = true;
		velocMinDNull = true;
	}
	/** Calculates the sum of velocMinD in the criteria. */
	public static double sumVelocMinD(Connection _connection, String _where)
             throws SQLException 
	{
		return sumByCriteria(_connection, _where, "VELOC_MIN_D");
	}
	/** Determines whether the value of velocMinD is null. */
	public boolean isNullVelocMinD() 
	{
		return velocMinDNull;
	}

	/** Gets the value of codUsuarioAct. */
	public String getCodUsuarioAct() 
	{
		if (codUsuarioAct == null)
		{
			return "";
		}
		else if (codUsuarioAct.equals("null"))
		{
			return "";
		}
		return codUsuarioAct;
	}
	/** Sets the value of codUsuarioAct. */
	public void setCodUsuarioAct(String _codUsuarioAct) 
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}
	/** Sets the value of codUsuarioAct to null. */
	public void setNullCodUsuarioAct() 
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	/** Determines whether the value of codUsuarioAct is null. */
	public boolean isNullCodUsuarioAct() 
	{
		return codUsuarioActNull;
	}

	/** Gets the value of fecHorAct. */
	public Date getFecHorAct() 
	{
		return fecHorAct;
	}
	/** Sets the value of fecHorAct. */
	public void setFecHorAct(Date _fecHorAct) 
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	/** Sets the value of fecHorAct. */
	public void setFecHorActExtended(Date _fecHorAct) 
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}
	/** Sets the value of fecHorAct to null. */
	public void setNullFecHorAct() 
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	/** Determines whether the value of fecHorAct is null. */
	public boolean isNullFecHorAct() 
	{
		return fecHorActNull;
	}

	/** Gets the value of optimistLock. */
	public long getOptimistLock() 
	{
		return optimistLock;
	}
	/** Sets the value of optimistLock. */
	public void setOptimistLock(long _optimistLock) 
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	/** Sets the value of optimistLock to null. */
	public void setNullOptimistLock() 
	{
		optimistLock = 0L;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	/** Calculates the sum of optimistLock in the criteria. */
	public static double sumOptimistLock(Connection _connection, String _where)
             throws SQLException 
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	/** Determines whether the value of optimistLock is null. */
	public boolean isNullOptimistLock() 
	{
		return optimistLockNull;
	}

	/** Returns a copy of this instance.
	@return a copy of this instance.    */
	public CenopePadiEnelConfVelVien copy()
	{
		CenopePadiEnelConfVelVien newObj = new CenopePadiEnelConfVelVien();

		if (idConfVelVientoNull) newObj.setNullIdConfVelViento(); else newObj.setIdConfVelViento(getIdConfVelViento());
		if (idSecuencialNull) newObj.setNullIdSecuencial(); else newObj.setIdSecuencial(getIdSecuencial());
		if (velocMedDNull) newObj.setNullVelocMedD(); else newObj.setVelocMedD(getVelocMedD());
		if (velocMaxDNull) newObj.setNullVelocMaxD(); else newObj.setVelocMaxD(getVelocMaxD());
		if (velocMinDNull) newObj.setNullVelocMinD(); else newObj.setVelocMinD(getVelocMinD());
		if (codUsuarioActNull) newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(getCodUsuarioAct());
		if (fecHorActNull) newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(getFecHorAct());
		if (optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(getOptimistLock());

		return newObj;
	}

	protected void resetModifiedFlags()
  	{
		idConfVelVientoModified = false;
		idSecuencialModified = false;
		velocMedDModified = false;
		velocMaxDModified = false;
		velocMinDModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
	}

	protected void setModifiedFlags()
  	{
		idConfVelVientoModified = true;
		idSecuencialModified = true;
		velocMedDModified = true;
		velocMaxDModified = true;
		velocMinDModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
	}

	/** Inserts in the table. */
	public boolean insert(Connection _connection)
             throws SQLException 
	{
		StringBuffer strColumns = new StringBuffer(127);
		StringBuffer strValues = new StringBuffer(2*11+1);

		char cFirstTime = ' ';

		if (idConfVelVientoModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_CONF_VEL_VIENTO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idSecuencialModified)
		{
			strColumns.append(cFirstTime).append('"').append("ID_SECUENCIAL").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (velocMedDModified)
		{
			strColumns.append(cFirstTime).append('"').append("VELOC_MED_D").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (velocMaxDModified)
		{
			strColumns.append(cFirstTime).append('"').append("VELOC_MAX_D").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (velocMinDModified)
		{
			strColumns.append(cFirstTime).append('"').append("VELOC_MIN_D").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime).append('"').append("FEC_HOR_ACT").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
			strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PADI_ENEL_CONF_VEL_VIEN(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());
			if (idConfVelVientoModified)
			{
				if (idConfVelVientoNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex,idConfVelViento);
				iIndex++;
			}
			if (idSecuencialModified)
			{
				if (idSecuencialNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex,idSecuencial);
				iIndex++;
			}
			if (velocMedDModified)
			{
				if (velocMedDNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex,velocMedD);
				iIndex++;
			}
			if (velocMaxDModified)
			{
				if (velocMaxDNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex,velocMaxD);
				iIndex++;
			}
			if (velocMinDModified)
			{
				if (velocMinDNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex,velocMinD);
				iIndex++;
			}
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/** Inserts all columns in the table. */
	public boolean insertAll(Connection _connection)
             throws SQLException 
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idConfVelVientoNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex,idConfVelViento);
			iIndex++;
			if (idSecuencialNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex,idSecuencial);
			iIndex++;
			if (velocMedDNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex,velocMedD);
			iIndex++;
			if (velocMaxDNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex,velocMaxD);
			iIndex++;
			if (velocMinDNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex,velocMinD);
			iIndex++;
			if (codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			if (fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/** Updates in the table. <br>
	If executeUpdate() returns 0, this method will throw GcgcCorruptedRegisterException because some row has been updated by other user or the key no longer exists. */
	public boolean update(Connection _connection)
             throws SQLException ,GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(143);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idConfVelVientoModified)
		{
			strSet.append(cFirstTime).append("ID_CONF_VEL_VIENTO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idSecuencialModified)
		{
			strSet.append(cFirstTime).append("ID_SECUENCIAL").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (velocMedDModified)
		{
			strSet.append(cFirstTime).append("VELOC_MED_D").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (velocMaxDModified)
		{
			strSet.append(cFirstTime).append("VELOC_MAX_D").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (velocMinDModified)
		{
			strSet.append(cFirstTime).append("VELOC_MIN_D").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
			strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(89 + strSet.length());
			strSentence.append("UPDATE CENOPE_PADI_ENEL_CONF_VEL_VIEN SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONF_VEL_VIENTO=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idConfVelVientoModified)
				{
					if (idConfVelVientoNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idConfVelViento);
					iIndex++;
				}
				if (idSecuencialModified)
				{
					if (idSecuencialNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,idSecuencial);
					iIndex++;
				}
				if (velocMedDModified)
				{
					if (velocMedDNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,velocMedD);
					iIndex++;
				}
				if (velocMaxDModified)
				{
					if (velocMaxDNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,velocMaxD);
					iIndex++;
				}
				if (velocMinDModified)
				{
					if (velocMinDNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex,velocMinD);
					iIndex++;
				}
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if (fecHorActModified)
				{
					if (fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (optimistLock < 99)
				   lNextOptimistLock = optimistLock + 1;
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				psUpdate.setLong(iIndex,idConfVelViento);
				iIndex++;

				psUpdate.setLong(iIndex,optimistLock);
				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_CONF_VEL_VIEN");
				}
			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/** Deletes in the table. <br>
	If executeUpdate() returns 0, this method will throw GcgcCorruptedRegisterException because some row has been updated by other user or the key no longer exists. */
	public boolean delete(Connection _connection)
             throws SQLException ,GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idConfVelViento);
			iIndex++;

			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_ENEL_CONF_VEL_VIEN");
			}
		}
		finally
		{
			if (ps != null)
			{
					ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/** Reads the record from the table with given key. */
	public static CenopePadiEnelConfVelVien read(Connection _connection,
	              long _idConfVelViento) throws SQLException 
	{
		CenopePadiEnelConfVelVien refCenopePadiEnelConfVelVien = new CenopePadiEnelConfVelVien();

		PreparedStatement ps = null;
		ResultSet rs = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idConfVelViento);
		iIndex++;

		rs = ps.executeQuery();
		if (rs.next())
			refCenopePadiEnelConfVelVien.loadResultSet(rs);
		else
			refCenopePadiEnelConfVelVien = null;
		ps.close();

		return refCenopePadiEnelConfVelVien;
	}

	/** Loads the result set of a query in the instance. */
	public void loadResultSet(ResultSet _rs)
		throws SQLException 
	{
		idConfVelViento = _rs.getLong("ID_CONF_VEL_VIENTO");
		idConfVelVientoNull = _rs.wasNull();
		idSecuencial = _rs.getLong("ID_SECUENCIAL");
		idSecuencialNull = _rs.wasNull();
		velocMedD = _rs.getLong("VELOC_MED_D");
		velocMedDNull = _rs.wasNull();
		velocMaxD = _rs.getLong("VELOC_MAX_D");
		velocMaxDNull = _rs.wasNull();
		velocMinD = _rs.getLong("VELOC_MIN_D");
		velocMinDNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime()); else fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/** Retrieves a vector of CenopePadiEnelConfVelVien from the table, applying the given criteria and sort sentences.   */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException 
	{
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePadiEnelConfVelViens = new Vector();
		while(ls_rs.next())
		{
			CenopePadiEnelConfVelVien myCenopePadiEnelConfVelVien = new CenopePadiEnelConfVelVien();
			myCenopePadiEnelConfVelVien.loadResultSet(ls_rs);
			myCenopePadiEnelConfVelViens.addElement(myCenopePadiEnelConfVelVien);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopePadiEnelConfVelViens;
	}
	/** Retrieves an instance of ISQLIterator over CenopePadiEnelConfVelVien from the table, applying the given criteria and sort sentences.   */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException 
	{
		String query = "SELECT * FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePadiEnelConfVelViens = new SQLIterator(ls_rs);

		return itCenopePadiEnelConfVelViens;
	}

	/** Returns the number of rows in the table with the given criteria.  */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException 
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/** Returns the sumatory of the given column of the table with the given criteria.  */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException 
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/** Returns the given aggregate function calculated over the given column of the table with the given criteria.  */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
	   throws SQLException 
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PADI_ENEL_CONF_VEL_VIEN ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
			{
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof java.sql.Timestamp)
			{
				obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/** Returns the maximum value of the given column of the table with the given criteria.  */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException 
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	/** Returns the minimum value of the given column of the table with the given criteria.  */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException 
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**Assigns a new unique value from the sequence to the primary key field of the object mapped.*/
	public void newId(Connection _connection)
		throws SQLException 
	{
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PADI_ENEL_VEL_VIEN.NEXTVAL FROM DUAL");
			if (rs.next()) setIdConfVelViento(rs.getLong(1));
			rs.close();
		} finally {
			if (st != null) st.close();
		}
	}
	/**Assigns a new unique value from the sequence to the primary key field of the object mapped, using a pooled connection.*/
	public void newId()
		throws SQLException 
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

	/** Retrieves a ISQLIterator over CenopePadiEnelConfVelVien from the table.   */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;
		/** The only constructor. */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		/** Returns true if there are more CenopePadiEnelConfVelVien */
		public boolean hasNext()
			throws SQLException 
		{
			return ne;
		}
		/** Returns the next CenopePadiEnelConfVelVien in the iteration. */
		public Object next()
			throws SQLException 
		{
			if (hasNext())
			{
				CenopePadiEnelConfVelVien myCenopePadiEnelConfVelVien = new CenopePadiEnelConfVelVien();
				myCenopePadiEnelConfVelVien.loadResultSet(rs);
				ne = rs.next();
				return myCenopePadiEnelConfVelVien;
			}
			else
			{
				throw new java.util.NoSuchElementException();
			}
		}
		/** Frees iterator resources, closing the result set and its statement.  */
		public void close()
							throws java.sql.SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
