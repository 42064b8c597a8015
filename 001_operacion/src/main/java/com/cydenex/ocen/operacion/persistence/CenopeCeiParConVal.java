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

@SuppressWarnings("unchecked")
public class CenopeCeiParConVal {

	// BEGIN:Constantes
	private static final String SQL_INSERT_ALL
		= "INSERT INTO CENOPE_CEI_PAR_CON_VAL"
			+ "(ID_PAR_CON_VAL,"
			+ "ID_PAR_CON,"
			+ "ID_CON,"
			+ "ID_PAR_CON_EST_VAL,"
			+ "FEC_HOR_CREACION,"
			+ "FEC_HOR_ACT,"
			+ "COD_USUARIO_ACT,"
			+ "PROGRAMA_ACT,"
			+ "OPTIMIST_LOCK) "
		+ "VALUES(?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE
		= "DELETE FROM CENOPE_CEI_PAR_CON_VAL WHERE "
		+ "ID_PAR_CON_VAL=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ
		= "SELECT * FROM CENOPE_CEI_PAR_CON_VAL WHERE "
		+ "ID_PAR_CON_VAL=?";
	// END: Constantes

	// BEGIN: Atributos
	private long idParConVal;
	private boolean idParConValNull = true;
	private boolean idParConValModified = false;

	private long idParCon;
	private boolean idParConNull = true;
	private boolean idParConModified = false;

	private long idCon;
	private boolean idConNull = true;
	private boolean idConModified = false;

	private long idParConEstVal;
	private boolean idParConEstValNull = true;
	private boolean idParConEstValModified = false;

	private Date fecHorCreacion;
	private boolean fecHorCreacionNull = true;
	private boolean fecHorCreacionModified = false;

	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;

	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;

	private String programaAct;
	private boolean programaActNull = true;
	private boolean programaActModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	// END: Atributos

	//BEGIN: Metodos

	// BEGIN: Metodos para IDPARCONVAL
	public long getIdParConVal() {
		return idParConVal;
	}

	public void setIdParConVal(long _idParConVal)  {
		this.idParConVal = _idParConVal;
		idParConValModified = true;
		idParConValNull = false;
	}

	public void setNullIdParConVal() {
		this.idParConVal = 0;
		idParConValModified = true;
		idParConValNull = true;
	}

	/**
	* Sum of a set of records
	*/
	public static double sumIdParConVal(
		Connection _connection, String _where)
		throws SQLException {
			return sumByCriteria(_connection, _where, "ID_PAR_CON_VAL");
		}

	public boolean isNullIdParConVal() {
		return idParConValNull;
	}
	// END: Metodos para IDPARCONVAL

	// BEGIN: Metodos para IDPARCON
	public long getIdParCon() {
		return idParCon;
	}

	public void setIdParCon(long _idParCon)  {
		this.idParCon = _idParCon;
		idParConModified = true;
		idParConNull = false;
	}

	public void setNullIdParCon() {
		this.idParCon = 0;
		idParConModified = true;
		idParConNull = true;
	}

	/**
	* Sum of a set of records
	*/
	public static double sumIdParCon(
		Connection _connection, String _where)
		throws SQLException {
			return sumByCriteria(_connection, _where, "ID_PAR_CON");
		}

	public boolean isNullIdParCon() {
		return idParConNull;
	}
	// END: Metodos para IDPARCON

	// BEGIN: Metodos para IDCON
	public long getIdCon() {
		return idCon;
	}

	public void setIdCon(long _idCon)  {
		this.idCon = _idCon;
		idConModified = true;
		idConNull = false;
	}

	public void setNullIdCon() {
		this.idCon = 0;
		idConModified = true;
		idConNull = true;
	}

	/**
	* Sum of a set of records
	*/
	public static double sumIdCon(
		Connection _connection, String _where)
		throws SQLException {
			return sumByCriteria(_connection, _where, "ID_CON");
		}

	public boolean isNullIdCon() {
		return idConNull;
	}
	// END: Metodos para IDCON

	// BEGIN: Metodos para IDPARCONESTVAL
	public long getIdParConEstVal() {
		return idParConEstVal;
	}

	public void setIdParConEstVal(long _idParConEstVal)  {
		this.idParConEstVal = _idParConEstVal;
		idParConEstValModified = true;
		idParConEstValNull = false;
	}

	public void setNullIdParConEstVal() {
		this.idParConEstVal = 0;
		idParConEstValModified = true;
		idParConEstValNull = true;
	}

	/**
	* Sum of a set of records
	*/
	public static double sumIdParConEstVal(
		Connection _connection, String _where)
		throws SQLException {
			return sumByCriteria(_connection, _where, "ID_PAR_CON_EST_VAL");
		}

	public boolean isNullIdParConEstVal() {
		return idParConEstValNull;
	}
	// END: Metodos para IDPARCONESTVAL

	// BEGIN: Metodos para FECHORCREACION
	/**
	 * Returns the date and time value from the database.
	 */
	public Date getFecHorCreacion() {
		return fecHorCreacion;
	}

	/**
	* This setter accept any datetime java object. Is not possible
	* truncate the time to get the correct date, so it is recommendable
	* to use other method to convert a java.util.Date to a java.sql.Date.
	*/
	public void setFecHorCreacion(Date _fecHorCreacion)  {
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	/**
	* This method set the attribute for date with time. Because in Oracle
	* date also is timestamp (contains date and time) the best way
	* to set the value for this attribute is the conversion of java.util.Date
	* to java.sql.Date. The aim of this method is sets the value like
	* the getter returns it.
	*/
	public void setFecHorCreacionExtended(Date _fecHorCreacion)  {
		this.fecHorCreacion = _fecHorCreacion;
		fecHorCreacionModified = true;
		fecHorCreacionNull = (this.fecHorCreacion == null);
	}

	public void setNullFecHorCreacion() {
		this.fecHorCreacion = null;
		fecHorCreacionModified = true;
		fecHorCreacionNull = true;
	}

	public boolean isNullFecHorCreacion() {
		return fecHorCreacionNull;
	}
	// END: Metodos para FECHORCREACION

	// BEGIN: Metodos para FECHORACT
	/**
	 * Returns the date and time value from the database.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	* Sets the date, removing its time part.
	*/
	public void setFecHorAct(Date _fecHorAct)  {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (this.fecHorAct == null);
	}

	/**
	* This method set the attribute for date with time. Because in Oracle
	* date also is timestamp (contains date and time) the best way
	* to set the value for this attribute is the conversion of java.util.Date
	* to java.sql.Date. The aim of this method is sets the value like
	* the getter returns it.
	*/
	public void setFecHorActExtended(Date _fecHorAct)  {
		this.fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (this.fecHorAct == null);
	}

	public void setNullFecHorAct() {
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	// END: Metodos para FECHORACT

	// BEGIN: Metodos para CODUSUARIOACT
	public String getCodUsuarioAct() {
		if(codUsuarioAct==null)
			return "";
		else if (codUsuarioAct.equals("null"))
			return "";
		else
			return this.codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct)  {
		this.codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (this.codUsuarioAct == null);
	}

	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	// END: Metodos para CODUSUARIOACT

	// BEGIN: Metodos para PROGRAMAACT
	public String getProgramaAct() {
		if(programaAct==null)
			return "";
		else if (programaAct.equals("null"))
			return "";
		else
			return this.programaAct;
	}

	public void setProgramaAct(String _programaAct)  {
		this.programaAct = _programaAct;
		programaActModified = true;
		programaActNull = (this.programaAct == null);
	}

	public void setNullProgramaAct() {
		this.programaAct = null;
		programaActModified = true;
		programaActNull = true;
	}

	public boolean isNullProgramaAct() {
		return programaActNull;
	}
	// END: Metodos para PROGRAMAACT

	// BEGIN: Metodos para OPTIMISTLOCK
	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock)  {
		this.optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	public void setNullOptimistLock() {
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	* Sum of a set of records
	*/
	public static double sumOptimistLock(
		Connection _connection, String _where)
		throws SQLException {
			return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
		}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	// END: Metodos para OPTIMISTLOCK

	// Creates a copy of the current object
	public CenopeCeiParConVal copy() {
		CenopeCeiParConVal newObj = new CenopeCeiParConVal();

		if(idParConValNull)
			newObj.setNullIdParConVal();
		else
			newObj.setIdParConVal(this.getIdParConVal());

		if(idParConNull)
			newObj.setNullIdParCon();
		else
			newObj.setIdParCon(this.getIdParCon());

		if(idConNull)
			newObj.setNullIdCon();
		else
			newObj.setIdCon(this.getIdCon());

		if(idParConEstValNull)
			newObj.setNullIdParConEstVal();
		else
			newObj.setIdParConEstVal(this.getIdParConEstVal());

		if(fecHorCreacionNull)
			newObj.setNullFecHorCreacion();
		else
			newObj.setFecHorCreacion(this.getFecHorCreacion());

		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());

		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());

		if(programaActNull)
			newObj.setNullProgramaAct();
		else
			newObj.setProgramaAct(this.getProgramaAct());

		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());

		return newObj;
	}

	// Set all the modified flags to false
	protected void resetModifiedFlags() {
		idParConValModified = false;
		idParConModified = false;
		idConModified = false;
		idParConEstValModified = false;
		fecHorCreacionModified = false;
		fecHorActModified = false;
		codUsuarioActModified = false;
		programaActModified = false;
		optimistLockModified = false;
	}

	// Set all the modified flags to true
	protected void setModifiedFlags() {
		idParConValModified = true;
		idParConModified = true;
		idConModified = true;
		idParConEstValModified = true;
		fecHorCreacionModified = true;
		fecHorActModified = true;
		codUsuarioActModified = true;
		programaActModified = true;
		optimistLockModified = true;
	}

	/**
	* Inserts the current record in the database.
	*/
	public boolean insert(Connection _connection)
		throws SQLException {
		StringBuffer strColumns = new StringBuffer(142);
		StringBuffer strValues = new StringBuffer(27);
		char cFirstTime = ' ';

		// Set the short-cut for Dates
		if(!fecHorCreacionModified)
			setFecHorCreacion(new Date(System.currentTimeMillis()));

		// idParConVal column
		if(idParConValModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');

			strColumns.append("ID_PAR_CON_VAL");
			strColumns.append('"');

			// Value
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime=',';
		}

		// idParCon column
		if(idParConModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');

			strColumns.append("ID_PAR_CON");
			strColumns.append('"');

			// Value
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime=',';
		}

		// idCon column
		if(idConModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');

			strColumns.append("ID_CON");
			strColumns.append('"');

			// Value
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime=',';
		}

		// idParConEstVal column
		if(idParConEstValModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');

			strColumns.append("ID_PAR_CON_EST_VAL");
			strColumns.append('"');

			// Value
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime=',';
		}

		// fecHorCreacion column
		if(fecHorCreacionModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');

			strColumns.append("FEC_HOR_CREACION");
			strColumns.append('"');

			// Value
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime=',';
		}

		// fecHorAct column
		if(fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');

			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');

			// Value
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime=',';
		}

		// codUsuarioAct column
		if(codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');

			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');

			// Value
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime=',';
		}

		// programaAct column
		if(programaActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');

			strColumns.append("PROGRAMA_ACT");
			strColumns.append('"');

			// Value
			strValues.append(cFirstTime);
			strValues.append('?');

			cFirstTime=',';
		}

		// optimistLock column
		strColumns.append(cFirstTime);
		strColumns.append('"');

		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');

		// Value
		strValues.append(cFirstTime);
		strValues.append('?');

		cFirstTime=',';

		// Complete SQL instruction
		StringBuffer strSentence = new StringBuffer(
			46+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_CEI_PAR_CON_VAL(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());

			// idParConVal value
			if(idParConValModified) {
				if(idParConValNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idParConVal);
				iIndex++;
			}

			// idParCon value
			if(idParConModified) {
				if(idParConNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idParCon);
				iIndex++;
			}

			// idCon value
			if(idConModified) {
				if(idConNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idCon);
				iIndex++;
			}

			// idParConEstVal value
			if(idParConEstValModified) {
				if(idParConEstValNull)
					ps.setNull(iIndex, Types.NUMERIC);
				else
					ps.setLong(iIndex, idParConEstVal);
				iIndex++;
			}

			// fecHorCreacion value
			if(fecHorCreacionModified) {
				if(fecHorCreacionNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(
						iIndex,
						new Timestamp(
							fecHorCreacion.getTime()));
				iIndex++;
			}

			// fecHorAct value
			if(fecHorActModified) {
				if(fecHorActNull)
					ps.setNull(iIndex, Types.DATE);
				else
					ps.setTimestamp(
						iIndex,
						new Timestamp(
							fecHorAct.getTime()));
				iIndex++;
			}

			// codUsuarioAct value
			if(codUsuarioActModified) {
				if(codUsuarioActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}

			// programaAct value
			if(programaActModified) {
				if(programaActNull)
					ps.setNull(iIndex, Types.VARCHAR);
				else
					ps.setString(iIndex, programaAct);
				iIndex++;
			}

			// optimistLock value
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if(ps!=null) {
				ps.close();
			}
		}
			resetModifiedFlags();
			return true;
		}

		/**
		* Inserts the current record in the database setting all the columns.
		*/
	public boolean insertAll(Connection _connection)
		throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// All columns will be set

			// idParConVal value
			if(idParConValNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idParConVal);
			iIndex++;

			// idParCon value
			if(idParConNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idParCon);
			iIndex++;

			// idCon value
			if(idConNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idCon);
			iIndex++;

			// idParConEstVal value
			if(idParConEstValNull)
				ps.setNull(iIndex, Types.NUMERIC);
			else
				ps.setLong(iIndex, idParConEstVal);
			iIndex++;

			// fecHorCreacion value
			if(fecHorCreacionNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(
					iIndex,
					new Timestamp(
						fecHorCreacion.getTime()));
			iIndex++;

			// fecHorAct value
			if(fecHorActNull)
				ps.setNull(iIndex, Types.DATE);
			else
				ps.setTimestamp(
					iIndex,
					new Timestamp(
						fecHorAct.getTime()));
			iIndex++;

			// codUsuarioAct value
			if(codUsuarioActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;

			// programaAct value
			if(programaActNull)
				ps.setNull(iIndex, Types.VARCHAR);
			else
				ps.setString(iIndex, programaAct);
			iIndex++;

			// optimistLock value
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);

			ps.executeUpdate();
		} finally {
			if(ps!=null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	* Updates the current record in the database.
	*/
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(160);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;

		long lNextOptimistLock = 1;

		//Only the modified fields will be updated

		// idParConVal column
		if(idParConValModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_CON_VAL");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// idParCon column
		if(idParConModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_CON");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// idCon column
		if(idConModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CON");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// idParConEstVal column
		if(idParConEstValModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAR_CON_EST_VAL");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// fecHorCreacion column
		if(fecHorCreacionModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_CREACION");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// fecHorAct column
		if(fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// codUsuarioAct column
		if(codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// programaAct column
		if(programaActModified) {
			strSet.append(cFirstTime);
			strSet.append("PROGRAMA_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}

		// optimistLock column
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if(hasColumnToUpdate) {
			// Complete SQL instruction
			StringBuffer strSentence = new StringBuffer(77+strSet.length());
			strSentence.append("UPDATE CENOPE_CEI_PAR_CON_VAL SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAR_CON_VAL=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());

				// idParConVal value
				if(idParConValModified) {
					if(idParConValNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idParConVal);
					iIndex++;
				}

				// idParCon value
				if(idParConModified) {
					if(idParConNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idParCon);
					iIndex++;
				}

				// idCon value
				if(idConModified) {
					if(idConNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idCon);
					iIndex++;
				}

				// idParConEstVal value
				if(idParConEstValModified) {
					if(idParConEstValNull)
						psUpdate.setNull(iIndex, Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idParConEstVal);
					iIndex++;
				}

				// fecHorCreacion value
				if(fecHorCreacionModified) {
					if(fecHorCreacionNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(
							iIndex, new Timestamp(fecHorCreacion.getTime()));
					iIndex++;
				}

				// fecHorAct value
				if(fecHorActModified) {
					if(fecHorActNull)
						psUpdate.setNull(iIndex, Types.DATE);
					else
						psUpdate.setTimestamp(
							iIndex, new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}

				// codUsuarioAct value
				if(codUsuarioActModified) {
					if(codUsuarioActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}

				// programaAct value
				if(programaActModified) {
					if(programaActNull)
						psUpdate.setNull(iIndex, Types.VARCHAR);
					else
						psUpdate.setString(iIndex, programaAct);
					iIndex++;
				}

				// optimistLock value
				if(optimistLock < 99)
					lNextOptimistLock = optimistLock + 1;
				else
					lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				// Primary keys
				psUpdate.setLong(iIndex, idParConVal);
				iIndex++;

				// Optimist Lock
				psUpdate.setLong(iIndex, optimistLock);

				if(psUpdate.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_CEI_PAR_CON_VAL");
			} finally {
				if(psUpdate!=null)
					psUpdate.close();
			}

			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	* Deletes the current record in the database.
	*/
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex, idParConVal);
			iIndex++;

			ps.setLong(iIndex, optimistLock);

			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_CEI_PAR_CON_VAL");
		} finally {
			if(ps!=null) {
				ps.close();
			}
		}
		// Mark all the fields as modified
		setModifiedFlags();
		return true;
	}

	/**
	* Reads the record by primary key in the database, returns null if the
	* register doesn't exist.
	*/
	public static CenopeCeiParConVal read(
		Connection _connection,
		long _idParConVal)
		throws SQLException {
		CenopeCeiParConVal refCenopeCeiParConVal = new CenopeCeiParConVal();
		PreparedStatement ps = null;
		int iIndex=1;
		ps = _connection.prepareStatement(SQL_READ);

		// Set primary keys
		ps.setLong(iIndex, _idParConVal);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if(rs.next())
			refCenopeCeiParConVal.loadResultSet(rs);
		else
			refCenopeCeiParConVal = null;

		ps.close();

		return refCenopeCeiParConVal;
	}

	/**
	* Set the attributes with the content of the ResultSet.
	*/
	public void loadResultSet(ResultSet _rs)
		throws java.sql.SQLException {
		idParConVal = _rs.getLong("ID_PAR_CON_VAL");
		idParConValNull = _rs.wasNull();

		idParCon = _rs.getLong("ID_PAR_CON");
		idParConNull = _rs.wasNull();

		idCon = _rs.getLong("ID_CON");
		idConNull = _rs.wasNull();

		idParConEstVal = _rs.getLong("ID_PAR_CON_EST_VAL");
		idParConEstValNull = _rs.wasNull();

		if(_rs.getDate("FEC_HOR_CREACION")!=null)
			fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
		else
			fecHorCreacion = null;
		fecHorCreacionNull = _rs.wasNull();

		if(_rs.getDate("FEC_HOR_ACT")!=null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();

		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();

		programaAct = _rs.getString("PROGRAMA_ACT");
		programaActNull = _rs.wasNull();

		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	* Returns all the records taken from the table CENOPE_CEI_PAR_CON_VAL using
	* the one or more filters _where.
	* @param _connection Connection to the database.
	* @param _where Filter that the returned records met. (method returns only the
	*		registers that matches the restrictions).
    * @param _sort Fields to order the best matching register (method sorts
	*	 the registers returned following the specification of _sort).
	* @return Collection of <CODE>CenopeCeiParConVal</CODE> objects.
	* @see CenopeCeiParConVal CenopeCeiParConVal.
	*/
    public static Vector search(
    	Connection _connection, String _where, String _sort)
		throws SQLException {
			String query = "SELECT * FROM CENOPE_CEI_PAR_CON_VAL ";

			if(_where != null)
				if(_where.trim().length() > 0)
					query += "WHERE " + _where + " ";

			if(_sort != null)
				if(_sort.trim().length() > 0)
					query += " ORDER BY " + _sort + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			Vector myCenopeCeiParConVales = new Vector();

			while(ls_rs.next()) {
				CenopeCeiParConVal myCenopeCeiParConVal = new CenopeCeiParConVal();
				myCenopeCeiParConVal.loadResultSet(ls_rs);
				myCenopeCeiParConVales.addElement(myCenopeCeiParConVal);
			}

			ls_rs.close();
			myStatement.close();
			return myCenopeCeiParConVales;
		}

	/**
	 * Returns all the records taken from the table CENOPE_CEI_PAR_CON_VAL using
	 * the one or more filters _where.
	 * Unlike search(), the records are not loaded at once: the returned
	 * iterator reads each one of them from the open ResultSet in order.
	 * @param _connection Connection to the database.
	 * @param _where Filter that the returned records met. (method returns only the
	 *		registers that matches the restrictions).
     * @param _sort Fields to order the best matching register (method sorts
	 *	 the registers returned following the specification of _sort).
	 * @return ISQLIterator over objects of type <CODE>CenopeCeiParConVal</CODE>.
	 * @throws java.sql.SQLException
	 * @see isf.persistence.ISQLIterator ISQLIterator.
	 * @see CenopeCeiParConVal CenopeCeiParConVal.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection, String _where, String _sort)
		throws SQLException {
			String query = "SELECT * FROM CENOPE_CEI_PAR_CON_VAL ";

			if(_where != null)
				if(_where.trim().length() > 0)
					query += "WHERE " + _where + " ";

			if(_sort != null)
				if(_sort.trim().length() > 0)
					query += " ORDER BY " + _sort + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ISQLIterator itCenopeCeiParConVales =
				new SQLIterator(ls_rs);
			return itCenopeCeiParConVales;
		}

	/**
	 * Return the number of register selected by the criteria _where.
	 * @param _connection Connection to the database.
	 * @param _where 	sqlStatement to access the database.
	 * @return Number of registers that matches the condition _where in the database
	 */
	public static long countByCriteria(
		Connection _connection,
		String _where)
		throws java.sql.SQLException {
			String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_PAR_CON_VAL ";

			if(_where != null)
				if(_where.trim().length() > 0)
					query += "WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement();

			ResultSet ls_rs = myStatement.executeQuery(query);

			ls_rs.next();
			long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
			return ll_recordCount;
		}

	/**
	 * Make a sum for a field in a set of data.
	 */
	private static double sumByCriteria(
		Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException {
			String query = "SELECT SUM(" + _columnName
				+ ") AS SUMATORY FROM CENOPE_CEI_PAR_CON_VAL ";

			if(_where != null)
				if(_where.trim().length() > 0)
					query += "WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);

			ls_rs.next();
			double ld_sumatory = ls_rs.getDouble("SUMATORY");
			ls_rs.close();
			myStatement.close();

			return ld_sumatory;
		}

	private static Object functionByCriteria(
		Connection _connection, String _where, String _columnName, String _function)
		throws java.sql.SQLException {
			String query = "SELECT " + _function + "("
				+ _columnName
				+ ") AS CALCULATION FROM CENOPE_CEI_PAR_CON_VAL ";

			if(_where != null)
				if(_where.trim().length() > 0)
					query += "WHERE " + _where + " ";

			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);

			Object obj_result = null;
			if(ls_rs.next()) {
				obj_result = ls_rs.getObject("CALCULATION");

				if(obj_result instanceof BigDecimal)
					obj_result = new Double(
						((BigDecimal)obj_result).doubleValue());
				else if(obj_result instanceof Timestamp)
					obj_result = new Date(
						((Timestamp)obj_result).getTime());
			}

			ls_rs.close();
			myStatement.close();

			return obj_result;
		}

	public static Object maxByCriteria(
		Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException {
			return functionByCriteria(
				_connection, _where, _columnName, "MAX");
		}

	public static Object minByCriteria(
		Connection _connection, String _where, String _columnName)
		throws java.sql.SQLException {
			return functionByCriteria(
				_connection, _where, _columnName, "MIN");
		}
	/**
	* Obtiene un nuevo Id para insertar un registro
	* @param _connection Connection engine to the database
	*/
	public void newId(Connection _connection)
		throws java.sql.SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery(
				"SELECT CENOPE_SEQ_CEI_PAR_CON_VAL.NEXTVAL FROM DUAL");
			if(rs.next())
				this.setIdParConVal(rs.getLong(1));
			rs.close();
		} finally {
			if(st!=null)
				st.close();
		}
	}
	/**
     * Obtains a new id using a connection taken from the pool.
     */
    public void newId()
    	throws java.sql.SQLException {
			Pool refPool = Pool.getInstance();
			Connection conn = null;
			try {
				conn = refPool.getConnection();
				this.newId(conn);
			} finally {
				if (conn!= null)
					refPool.freeConnection(conn);
			}
		}

	/**
	 * This class is used when a search returns multiple registers (vales).
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs)
			throws SQLException {
			this.rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext()
			throws SQLException {
			return ne;
		}

		public Object next()
			throws SQLException {
			if(hasNext()) {
				CenopeCeiParConVal myCenopeCeiParConVal = new CenopeCeiParConVal();
				myCenopeCeiParConVal.loadResultSet(rs);
				ne = rs.next();
				return myCenopeCeiParConVal;
			} else
				throw new NoSuchElementException();
		}

		@Override
		public void close()
			throws java.sql.SQLException {
			Statement st = rs.getStatement();
			this.rs.close();
				st.close();
		}
	}
}
