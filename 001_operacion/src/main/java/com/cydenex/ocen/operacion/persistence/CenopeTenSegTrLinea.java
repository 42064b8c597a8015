package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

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

//Project class: CenopeTenSegTrLinea
//Database table: CENOPE_TEN_SEG_TR_LINEA

public class CenopeTenSegTrLinea
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_SEG_TR_LINEA("
		+ "ID_LINEA,B3,ESTADO,POT_ACT,POT_REACT,"
		+ "SIGNO,ID_NUDO,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) "
		+ "VALUES(?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE = "DELETE FROM CENOPE_TEN_SEG_TR_LINEA "
		+ "WHERE ID_LINEA=? "
		+ "AND OPTIMIST_LOCK=?";

	private static final String SQL_READ = "SELECT * FROM CENOPE_TEN_SEG_TR_LINEA "
		+ "WHERE ID_LINEA=?";

	//	Table fields
	private long m_idLinea;
	private boolean m_idLineaNull = true;
	private boolean m_idLineaModified = false;
	private String m_b3;
	private boolean m_b3Null = true;
	private boolean m_b3Modified = false;
	private String m_estado;
	private boolean m_estadoNull = true;
	private boolean m_estadoModified = false;
	private double m_potAct;
	private boolean m_potActNull = true;
	private boolean m_potActModified = false;
	private double m_potReact;
	private boolean m_potReactNull = true;
	private boolean m_potReactModified = false;
	private boolean m_signo;
	private boolean m_signoNull = true;
	private boolean m_signoModified = false;
	private long m_idNudo;
	private boolean m_idNudoNull = true;
	private boolean m_idNudoModified = false;
	private String m_codUsuarioAct;
	private boolean m_codUsuarioActNull = true;
	private boolean m_codUsuarioActModified = false;
	private Date m_fecHorAct;
	private boolean m_fecHorActNull = true;
	private boolean m_fecHorActModified = false;
	private long m_optimistLock;
	private boolean m_optimistLockNull = true;
	private boolean m_optimistLockModified = false;

	//	Table field IDLINEA Accessors
	public long getIdLinea()
	{
		return m_idLinea; //return long
	}

	public void setIdLinea(long _idLinea)
	{
		m_idLinea = _idLinea;
		m_idLineaModified = true;
		m_idLineaNull = false;
	}

	public void setNullIdLinea()
	{
		m_idLinea = 0;
		m_idLineaModified = true;
		m_idLineaNull = true;
	}

	public static double sumIdLinea(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_LINEA");
	}

	public boolean isNullIdLinea()
	{
		return m_idLineaNull;
	}

	//	Table field B3 Accessors
	public String getB3()
	{
		if (m_b3 == null)
		{
			return ""; //return String
		}
		else
		{
			if (m_b3.equals("null")) return ""; //return String
			else return m_b3;
		}
	}

	public void setB3(String _b3)
	{
		m_b3 = _b3;
		m_b3Modified = true;
		m_b3Null = (m_b3 == null) ? true : false;
	}

	public void setNullB3()
	{
		m_b3 = null;
		m_b3Modified = true;
		m_b3Null = true;
	}

	public boolean isNullB3()
	{
		return m_b3Null;
	}

	//	Table field ESTADO Accessors
	public String getEstado()
	{
		if (m_estado == null)
		{
			return ""; //return String
		}
		else
		{
			if (m_estado.equals("null")) return ""; //return String
			else return m_estado;
		}
	}

	public void setEstado(String _estado)
	{
		m_estado = _estado;
		m_estadoModified = true;
		m_estadoNull = (m_estado == null) ? true : false;
	}

	public void setNullEstado()
	{
		m_estado = null;
		m_estadoModified = true;
		m_estadoNull = true;
	}

	public boolean isNullEstado()
	{
		return m_estadoNull;
	}

	//	Table field POTACT Accessors
	public double getPotAct()
	{
		return m_potAct; //return double
	}

	public void setPotAct(double _potAct)
	{
		m_potAct = _potAct;
		m_potActModified = true;
		m_potActNull = false;
	}

	public void setNullPotAct()
	{
		m_potAct = 0;
		m_potActModified = true;
		m_potActNull = true;
	}

	public static double sumPotAct(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_ACT");
	}

	public boolean isNullPotAct()
	{
		return m_potActNull;
	}

	//	Table field POTREACT Accessors
	public double getPotReact()
	{
		return m_potReact; //return double
	}

	public void setPotReact(double _potReact)
	{
		m_potReact = _potReact;
		m_potReactModified = true;
		m_potReactNull = false;
	}

	public void setNullPotReact()
	{
		m_potReact = 0;
		m_potReactModified = true;
		m_potReactNull = true;
	}

	public static double sumPotReact(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_REACT");
	}

	public boolean isNullPotReact()
	{
		return m_potReactNull;
	}

	//	Table field SIGNO Accessors
	public boolean getSigno()
	{
		return m_signo; //return boolean
	}

	public void setSigno(boolean _signo)
	{
		m_signo = _signo;
		m_signoModified = true;
		m_signoNull = false;
	}

	public void setNullSigno()
	{
		m_signo = false;
		m_signoModified = true;
		m_signoNull = true;
	}

	public static double sumSigno(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "SIGNO");
	}

	public boolean isNullSigno()
	{
		return m_signoNull;
	}

	//	Table field IDNUDO Accessors
	public long getIdNudo()
	{
		return m_idNudo; //return long
	}

	public void setIdNudo(long _idNudo)
	{
		m_idNudo = _idNudo;
		m_idNudoModified = true;
		m_idNudoNull = false;
	}

	public void setNullIdNudo()
	{
		m_idNudo = 0;
		m_idNudoModified = true;
		m_idNudoNull = true;
	}

	public static double sumIdNudo(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_NUDO");
	}

	public boolean isNullIdNudo()
	{
		return m_idNudoNull;
	}

	//	Table field CODUSUARIOACT Accessors
	public String getCodUsuarioAct()
	{
		if (m_codUsuarioAct == null)
		{
			return ""; //return String
		}
		else
		{
			if (m_codUsuarioAct.equals("null")) return ""; //return String
			else return m_codUsuarioAct;
		}
	}

	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		m_codUsuarioAct = _codUsuarioAct;
		m_codUsuarioActModified = true;
		m_codUsuarioActNull = (m_codUsuarioAct == null) ? true : false;
	}

	public void setNullCodUsuarioAct()
	{
		m_codUsuarioAct = null;
		m_codUsuarioActModified = true;
		m_codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct()
	{
		return m_codUsuarioActNull;
	}

	//	Table field FECHORACT Accessors
	public Date getFecHorAct()
	{
		return m_fecHorAct; //return Date
	}

	public void setFecHorAct(Date _fecHorAct)
	{
		m_fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		m_fecHorActModified = true;
		m_fecHorActNull = (m_fecHorAct == null) ? true : false;
	}

	/**
	 * This method allows to set 24 hour value to Date fields
	 */

	public void setFecHorActExtended(Date _fecHorAct)
	{
		m_fecHorAct = _fecHorAct;
		m_fecHorActModified = true;
		m_fecHorActNull = (m_fecHorAct == null) ? true : false;
	}

	public void setNullFecHorAct()
	{
		m_fecHorAct = null;
		m_fecHorActModified = true;
		m_fecHorActNull = true;
	}

	public boolean isNullFecHorAct()
	{
		return m_fecHorActNull;
	}

	//	Table field OPTIMISTLOCK Accessors
	public long getOptimistLock()
	{
		return m_optimistLock; //return long
	}

	public void setOptimistLock(long _optimistLock)
	{
		m_optimistLock = _optimistLock;
		m_optimistLockModified = true;
		m_optimistLockNull = false;
	}

	public void setNullOptimistLock()
	{
		m_optimistLock = 0;
		m_optimistLockModified = true;
		m_optimistLockNull = true;
	}

	public static double sumOptimistLock(
		Connection _connection,
		String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock()
	{
		return m_optimistLockNull;
	}

	public CenopeTenSegTrLinea copy()
	{
		CenopeTenSegTrLinea newObj = new CenopeTenSegTrLinea();

		//	Table field IDLINEA Copy Code
		if (m_idLineaNull)
		{
			newObj.setNullIdLinea();
		}
		else
		{
			newObj.setIdLinea(getIdLinea());
		}

		//	Table field B3 Copy Code
		if (m_b3Null)
		{
			newObj.setNullB3();
		}
		else
		{
			newObj.setB3(getB3());
		}

		//	Table field ESTADO Copy Code
		if (m_estadoNull)
		{
			newObj.setNullEstado();
		}
		else
		{
			newObj.setEstado(getEstado());
		}

		//	Table field POTACT Copy Code
		if (m_potActNull)
		{
			newObj.setNullPotAct();
		}
		else
		{
			newObj.setPotAct(getPotAct());
		}

		//	Table field POTREACT Copy Code
		if (m_potReactNull)
		{
			newObj.setNullPotReact();
		}
		else
		{
			newObj.setPotReact(getPotReact());
		}

		//	Table field SIGNO Copy Code
		if (m_signoNull)
		{
			newObj.setNullSigno();
		}
		else
		{
			newObj.setSigno(getSigno());
		}

		//	Table field IDNUDO Copy Code
		if (m_idNudoNull)
		{
			newObj.setNullIdNudo();
		}
		else
		{
			newObj.setIdNudo(getIdNudo());
		}

		//	Table field CODUSUARIOACT Copy Code
		if (m_codUsuarioActNull)
		{
			newObj.setNullCodUsuarioAct();
		}
		else
		{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}

		//	Table field FECHORACT Copy Code
		if (m_fecHorActNull)
		{
			newObj.setNullFecHorAct();
		}
		else
		{
			newObj.setFecHorActExtended(getFecHorAct());
		}

		//	Table field OPTIMISTLOCK Copy Code
		if (m_optimistLockNull)
		{
			newObj.setNullOptimistLock();
		}
		else
		{
			newObj.setOptimistLock(getOptimistLock());
		}

		return newObj;
	}

	protected void resetModifiedFlags()
	{
		m_idLineaModified = false;
		m_b3Modified = false;
		m_estadoModified = false;
		m_potActModified = false;
		m_potReactModified = false;
		m_signoModified = false;
		m_idNudoModified = false;
		m_codUsuarioActModified = false;
		m_fecHorActModified = false;
		m_optimistLockModified = false;
	}

	protected void setModifiedFlags()
	{
		m_idLineaModified = true;
		m_b3Modified = true;
		m_estadoModified = true;
		m_potActModified = true;
		m_potReactModified = true;
		m_signoModified = true;
		m_idNudoModified = true;
		m_codUsuarioActModified = true;
		m_fecHorActModified = true;
		m_optimistLockModified = true;
	}

	/**
	 * Insert the current CenopeTenSegTrLinea in database. Only modified
	 * fields are inserted.
	 *
	 * @param		Connection _connection: Database connection
	 * @return		boolean: true when the operation completes
	 * @exception	SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		StringBuffer strColumns = new StringBuffer(113);
		StringBuffer strValues = new StringBuffer(30);
		int iIndex = 1;
		char cFirstTime = ' ';

		//	Table field IDLINEA Insert Code
		if (m_idLineaModified)
		{
			strColumns.append(cFirstTime).append('\"').append("ID_LINEA").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field B3 Insert Code
		if (m_b3Modified)
		{
			strColumns.append(cFirstTime).append('\"').append("B3").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field ESTADO Insert Code
		if (m_estadoModified)
		{
			strColumns.append(cFirstTime).append('\"').append("ESTADO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field POTACT Insert Code
		if (m_potActModified)
		{
			strColumns.append(cFirstTime).append('\"').append("POT_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field POTREACT Insert Code
		if (m_potReactModified)
		{
			strColumns.append(cFirstTime).append('\"').append("POT_REACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field SIGNO Insert Code
		if (m_signoModified)
		{
			strColumns.append(cFirstTime).append('\"').append("SIGNO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field IDNUDO Insert Code
		if (m_idNudoModified)
		{
			strColumns.append(cFirstTime).append('\"').append("ID_NUDO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field CODUSUARIOACT Insert Code
		if (m_codUsuarioActModified)
		{
			strColumns.append(cFirstTime).append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field FECHORACT Insert Code
		if (m_fecHorActModified)
		{
			strColumns.append(cFirstTime).append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		//	Table field OPTIMISTLOCK Insert Code
		{
			strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}

		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_TEN_SEG_TR_LINEA(").append(strColumns).append(") VALUES (")
			.append(strValues).append(")");

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			//	Table field IDLINEA Insert Code
			if (m_idLineaModified)
			{
				if (m_idLineaNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, m_idLinea);
				}

				++iIndex;
			}

			//	Table field B3 Insert Code
			if (m_b3Modified)
			{
				if (m_b3Null)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, m_b3);
				}

				++iIndex;
			}

			//	Table field ESTADO Insert Code
			if (m_estadoModified)
			{
				if (m_estadoNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, m_estado);
				}

				++iIndex;
			}

			//	Table field POTACT Insert Code
			if (m_potActModified)
			{
				if (m_potActNull)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, m_potAct);
				}

				++iIndex;
			}

			//	Table field POTREACT Insert Code
			if (m_potReactModified)
			{
				if (m_potReactNull)
				{
					ps.setNull(iIndex, Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, m_potReact);
				}

				++iIndex;
			}

			//	Table field SIGNO Insert Code
			if (m_signoModified)
			{
				if (m_signoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else if (m_signo)
				{
					ps.setInt(iIndex, 1);
				}
				else
				{
					ps.setInt(iIndex, 0);
				}

				++iIndex;
			}

			//	Table field IDNUDO Insert Code
			if (m_idNudoModified)
			{
				if (m_idNudoNull)
				{
					ps.setNull(iIndex, Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, m_idNudo);
				}

				++iIndex;
			}

			//	Table field CODUSUARIOACT Insert Code
			if (m_codUsuarioActModified)
			{
				if (m_codUsuarioActNull)
				{
					ps.setNull(iIndex, Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, m_codUsuarioAct);
				}

				++iIndex;
			}

			//	Table field FECHORACT Insert Code
			if (m_fecHorActModified)
			{
				if (m_fecHorActNull)
				{
					ps.setNull(iIndex, Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(m_fecHorAct.getTime()));
				}

				++iIndex;
			}

			//	Table field OPTIMISTLOCK Insert Code
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		} // end try
		finally
		{
			if (ps != null) ps.close();
		} // end finally

		resetModifiedFlags();

		return true;
	} // end insert

	/**
	 * Inserts the current CenopeTenSegTrLinea in database with all its
	 * fields.
	 *
	 * @param		Connection _connection: Database connection
	 * @return		boolean: true when the operation completes
	 * @exception	SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			//	Table field IDLINEA Insert All Code
			if (m_idLineaNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, m_idLinea);
			}

			++iIndex;

			//	Table field B3 Insert All Code
			if (m_b3Null)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, m_b3);
			}

			++iIndex;

			//	Table field ESTADO Insert All Code
			if (m_estadoNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, m_estado);
			}

			++iIndex;

			//	Table field POTACT Insert All Code
			if (m_potActNull)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, m_potAct);
			}

			++iIndex;

			//	Table field POTREACT Insert All Code
			if (m_potReactNull)
			{
				ps.setNull(iIndex, Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, m_potReact);
			}

			++iIndex;

			//	Table field SIGNO Insert All Code
			if (m_signoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, m_signo ? 1 : 0);
			}

			++iIndex;

			//	Table field IDNUDO Insert All Code
			if (m_idNudoNull)
			{
				ps.setNull(iIndex, Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, m_idNudo);
			}

			++iIndex;

			//	Table field CODUSUARIOACT Insert All Code
			if (m_codUsuarioActNull)
			{
				ps.setNull(iIndex, Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, m_codUsuarioAct);
			}

			++iIndex;

			//	Table field FECHORACT Insert All Code
			if (m_fecHorActNull)
			{
				ps.setNull(iIndex, Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(m_fecHorAct.getTime()));
			}

			++iIndex;

			//	Table field OPTIMISTLOCK Insert All Code
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null) ps.close();
		}

		resetModifiedFlags();

		return true;
	} // end insertAll

	/**
	 * Updates the current CenopeTenSegTrLinea in the database for only the
	 * modified fields.
	 *
	 * @param		Connection _connection: Database connection
	 * @return		boolean: true when the operation completes
	 * @exception	SQLException
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(133);

		PreparedStatement ps = null;
		int iIndex = 1;
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		//	Table field IDLINEA Update Code
		if (m_idLineaModified)
		{
			strSet.append(cFirstTime).append("ID_LINEA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field B3 Update Code
		if (m_b3Modified)
		{
			strSet.append(cFirstTime).append("B3").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field ESTADO Update Code
		if (m_estadoModified)
		{
			strSet.append(cFirstTime).append("ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field POTACT Update Code
		if (m_potActModified)
		{
			strSet.append(cFirstTime).append("POT_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field POTREACT Update Code
		if (m_potReactModified)
		{
			strSet.append(cFirstTime).append("POT_REACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field SIGNO Update Code
		if (m_signoModified)
		{
			strSet.append(cFirstTime).append("SIGNO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field IDNUDO Update Code
		if (m_idNudoModified)
		{
			strSet.append(cFirstTime).append("ID_NUDO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field CODUSUARIOACT Update Code
		if (m_codUsuarioActModified)
		{
			strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field FECHORACT Update Code
		if (m_fecHorActModified)
		{
			strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		//	Table field OPTIMISTLOCK Update Code
		{
			strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		}

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(72 + strSet.length());
			strSentence.append("UPDATE CENOPE_TEN_SEG_TR_LINEA SET ").append(strSet)
				.append(" WHERE ID_LINEA=? AND OPTIMIST_LOCK=?");

			try
			{
				ps = _connection.prepareStatement(strSentence.toString());

				//	Table field IDLINEA Update Code
				if (m_idLineaModified)
				{
					if (m_idLineaNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, m_idLinea);
					}

					++iIndex;
				}

				//	Table field B3 Update Code
				if (m_b3Modified)
				{
					if (m_b3Null)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, m_b3);
					}

					++iIndex;
				}

				//	Table field ESTADO Update Code
				if (m_estadoModified)
				{
					if (m_estadoNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, m_estado);
					}

					++iIndex;
				}

				//	Table field POTACT Update Code
				if (m_potActModified)
				{
					if (m_potActNull)
					{
						ps.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						ps.setDouble(iIndex, m_potAct);
					}

					++iIndex;
				}

				//	Table field POTREACT Update Code
				if (m_potReactModified)
				{
					if (m_potReactNull)
					{
						ps.setNull(iIndex, Types.DOUBLE);
					}
					else
					{
						ps.setDouble(iIndex, m_potReact);
					}

					++iIndex;
				}

				//	Table field SIGNO Update Code
				if (m_signoModified)
				{
					if (m_signoNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else if (m_signo)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}

					++iIndex;
				}

				//	Table field IDNUDO Update Code
				if (m_idNudoModified)
				{
					if (m_idNudoNull)
					{
						ps.setNull(iIndex, Types.NUMERIC);
					}
					else
					{
						ps.setLong(iIndex, m_idNudo);
					}

					++iIndex;
				}

				//	Table field CODUSUARIOACT Update Code
				if (m_codUsuarioActModified)
				{
					if (m_codUsuarioActNull)
					{
						ps.setNull(iIndex, Types.VARCHAR);
					}
					else
					{
						ps.setString(iIndex, m_codUsuarioAct);
					}

					++iIndex;
				}

				//	Table field FECHORACT Update Code
				if (m_fecHorActModified)
				{
					if (m_fecHorActNull)
					{
						ps.setNull(iIndex, Types.DATE);
					}
					else
					{
						ps.setTimestamp(iIndex, new Timestamp(m_fecHorAct.getTime()));
					}

					++iIndex;
				}

				//	Table field OPTIMISTLOCK Update Code
				if (m_optimistLock < 99)
				{
					lNextOptimistLock = m_optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}

				ps.setLong(iIndex, lNextOptimistLock);

				++iIndex;
				ps.setLong(iIndex, m_idLinea);

				++iIndex;
				ps.setLong(iIndex, m_optimistLock);

				if (ps.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_TEN_SEG_TR_LINEA");
				}
			}
			finally
			{
				if (ps != null) ps.close();
			}

			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}

		return true;
	} // end update

	/**
	 * Deletes the current CenopeTenSegTrLinea from database.
	 *
	 * @param		Connection _connection: Database connection
	 * @return		boolean: true when the operation completes
	 * @exception	SQLException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, m_idLinea);

			++iIndex;
			ps.setLong(iIndex, m_optimistLock);

			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_TEN_SEG_TR_LINEA");
			}
		}
		finally
		{
			if (ps != null) ps.close();
		}

		setModifiedFlags();

		return true;
	} // end delete

	public static CenopeTenSegTrLinea read(
		Connection _connection,
		long _idLinea)
		throws SQLException
	{
		CenopeTenSegTrLinea refCenopeTenSegTrLinea = new CenopeTenSegTrLinea();
		PreparedStatement ps = null;
		int iIndex = 1;
		ResultSet rs = null;

		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idLinea);

		++iIndex;
		rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopeTenSegTrLinea.loadResultSet(rs);
		}
		else
		{
			refCenopeTenSegTrLinea = null;
		}

		ps.close();

		return refCenopeTenSegTrLinea;
	} // end read

	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		//	Table field IDLINEA Select Code
		m_idLinea = _rs.getLong("ID_LINEA");
		m_idLineaNull = _rs.wasNull();

		//	Table field B3 Select Code
		m_b3 = _rs.getString("B3");
		m_b3Null = _rs.wasNull();

		//	Table field ESTADO Select Code
		m_estado = _rs.getString("ESTADO");
		m_estadoNull = _rs.wasNull();

		//	Table field POTACT Select Code
		m_potAct = _rs.getDouble("POT_ACT");
		m_potActNull = _rs.wasNull();

		//	Table field POTREACT Select Code
		m_potReact = _rs.getDouble("POT_REACT");
		m_potReactNull = _rs.wasNull();

		//	Table field SIGNO Select Code
		m_signo = _rs.getBoolean("SIGNO");
		m_signoNull = _rs.wasNull();

		//	Table field IDNUDO Select Code
		m_idNudo = _rs.getLong("ID_NUDO");
		m_idNudoNull = _rs.wasNull();

		//	Table field CODUSUARIOACT Select Code
		m_codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		m_codUsuarioActNull = _rs.wasNull();

		//	Table field FECHORACT Select Code
		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			m_fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			m_fecHorAct = null;
		}

		m_fecHorActNull = _rs.wasNull();

		//	Table field OPTIMISTLOCK Select Code
		m_optimistLock = _rs.getLong("OPTIMIST_LOCK");
		m_optimistLockNull = _rs.wasNull();
		resetModifiedFlags();
	} // end loadResultSet

	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_TEN_SEG_TR_LINEA ";
		Statement myStatement = null;
		ResultSet ls_rs = null;
		CenopeTenSegTrLinea myCenopeTenSegTrLinea;
		Vector myCenopeTenSegTrLineaes = new Vector();

		if (_where != null)
		{
			if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		}

		if (_sort != null)
		{
			if (_sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		while (ls_rs.next())
		{
			myCenopeTenSegTrLinea = new CenopeTenSegTrLinea();
			myCenopeTenSegTrLinea.loadResultSet(ls_rs);
			myCenopeTenSegTrLineaes.addElement(myCenopeTenSegTrLinea);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeTenSegTrLineaes;
	} // end search

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_TEN_SEG_TR_LINEA ";
		Statement myStatement = null;
		ResultSet ls_rs = null;
		ISQLIterator itCenopeTenSegTrLineaes;

		if (_where != null)
		{
			if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		}

		if (_sort != null)
		{
			if (_sort.trim().length() > 0) query += " ORDER BY " + _sort + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);
		itCenopeTenSegTrLineaes = new SQLIterator(ls_rs);

		return itCenopeTenSegTrLineaes;
	} // end searchIterator

	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_SEG_TR_LINEA ";
		Statement myStatement = null;
		ResultSet ls_rs = null;
		long ll_recordCount;

		if (_where != null)
		{
			if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();

		return ll_recordCount;
	} // end countByCriteria

	private static double sumByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY "
			+ "FROM CENOPE_TEN_SEG_TR_LINEA ";
		Statement myStatement = null;
		ResultSet ls_rs = null;
		double ld_sumatory;

		if (_where != null)
		{
			if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();

		return ld_sumatory;
	} // end sumByCriteria

	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function)
		throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION "
			+ "FROM CENOPE_TEN_SEG_TR_LINEA ";
		Statement myStatement = null;
		ResultSet ls_rs = null;
		Object obj_result = null;

		if (_where != null)
		{
			if (_where.trim().length() > 0) query += "WHERE " + _where + " ";
		}

		myStatement = _connection.createStatement();
		ls_rs = myStatement.executeQuery(query);

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");

			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp) obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();

		return obj_result;
	} // end functionByCriteria

	public static Object maxByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{
		return (functionByCriteria(_connection, _where, _columnName, "MAX"));
	}

	public static Object minByCriteria(
		Connection _connection,
		String _where,
		String _columnName)
		throws SQLException
	{
		return (functionByCriteria(_connection, _where, _columnName, "MIN"));
	}

	/**
	 * Obtains a Primary Key from the database sequence and assigns it to the
	 * object.
	 *
	 * @param		Connection _connection: Database connection
	 * @exception	SQLException
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
		ResultSet rs = null;
		Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_TEN_SEG_TR_LINEA.NEXTVAL FROM DUAL");

			if (rs.next())
			{
				setIdLinea(rs.getLong(1));
			}

			rs.close();
		}
		finally
		{
			if (st != null) st.close();
		}
	}

	/**
	 * Obtains a Primary Key from the database sequence and assigns it to the
	 * object. A database connection is fetched from the pool.
	 *
	 * @exception	SQLException
	 */
	public void newId() throws java.sql.SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null) refPool.freeConnection(conn);
		}
	}

	/**
	 * This is an Iterator in order to traverse CenopeTenSegTrLineaes into a
	 * ResultSet
	 */

	protected static class SQLIterator implements ISQLIterator
	{
		// This class is static because it doesn't need to specific
		// object information
		ResultSet rs;
		boolean ne;

		/**
		 * Constructor method
		 *
		 * @param	ResultSet _rs: ResultSet of CenopeTenSegTrLineaes
		 * @exception	SQLException
		 */
		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		/**
		 * This method allows to know if the CenopeTenSegTrLineaes has more elements
		 *
		 * @exception	SQLException
		 */
		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		/**
		 * It returns the following element of the ResultSet
		 *
		 * @return		Object: The following element of the ResultSet
		 * @exception	SQLException
		 * @exception	NoSuchElementException  It will be thrown when there are
		 * 						 no more elements
		 */
		public Object next() throws SQLException
		{
			if (hasNext())
			{
				CenopeTenSegTrLinea myCenopeTenSegTrLinea = new CenopeTenSegTrLinea();
				myCenopeTenSegTrLinea.loadResultSet(rs);
				ne = rs.next();

				return myCenopeTenSegTrLinea;
			}
			else
			{
				throw new NoSuchElementException();
			}
		}

		/**
		 * It closes the ResultSet object. This object cannot be used anymore.
		 *
		 * @exception	SQLException
		 */
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
