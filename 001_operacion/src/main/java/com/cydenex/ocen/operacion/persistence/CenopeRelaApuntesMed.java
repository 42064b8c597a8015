/*
 * Maps one row of table CENOPE_RELA_APUNTES_MED to an object and runs JDBC statements for it:
 * insert, update and delete of the current object, plus static read, search, count, sum, min and
 * max over the table. Each column is held as a value, a null flag and a modified flag. Setters
 * raise the modified flag, insert and update write only modified columns, and loadResultSet or a
 * successful write clears every flag. OPTIMIST_LOCK acts as a row version: writes set or advance
 * it, and update and delete match it in their WHERE clause, so an object should come from read,
 * search or searchIterator before it is changed or removed. Callers supply and own the Connection,
 * except in the no-argument newId, which borrows one from the Pool singleton.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * One instance stands for one row and is not synchronized; its flags carry state between calls, so
 * the order of setters, then insert or update, matters.
 */
public class CenopeRelaApuntesMed
{
	/**
	 * Fixed statement naming all eleven columns; insertAll binds its placeholders in exactly this
	 * column order, so a column moved here must be moved there too.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_APUNTES_MED(ID_RELA_APUNTES_MED,ID_RELA_APUNTES,COD_MEDIDA,VALOR,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,DES_VALOR,FECHA_MEDIDA_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the key and the version read earlier still match the row.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_APUNTES_MED WHERE ID_RELA_APUNTES_MED=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_APUNTES_MED WHERE ID_RELA_APUNTES_MED=?";

	/**
	 * Every column uses this trio: the value, a Null flag telling whether SQL NULL should be
	 * written or was read, and a Modified flag telling insert and update whether to include the
	 * column. Null flags start true and Modified flags false, so insert on a new object writes
	 * only OPTIMIST_LOCK until setters are called.
	 */
	private long	idRelaApuntesMed;
	private boolean	idRelaApuntesMedNull	= true;
	private boolean	idRelaApuntesMedModified	= false;
	private long	idRelaApuntes;
	private boolean	idRelaApuntesNull	= true;
	private boolean	idRelaApuntesModified	= false;
	private long	codMedida;
	private boolean	codMedidaNull	= true;
	private boolean	codMedidaModified	= false;
	private double	valor;
	private boolean	valorNull	= true;
	private boolean	valorModified	= false;
	private Date	createDate;
	private boolean	createDateNull	= true;
	private boolean	createDateModified	= false;
	private Date	updateDate;
	private boolean	updateDateNull	= true;
	private boolean	updateDateModified	= false;
	private String	updateUser;
	private boolean	updateUserNull	= true;
	private boolean	updateUserModified	= false;
	private String	updateProgram;
	private boolean	updateProgramNull	= true;
	private boolean	updateProgramModified	= false;
	/**
	 * Row version; insert and insertAll always write 1 and update writes the next value, whatever
	 * this field's Modified flag says.
	 */
	private long	optimistLock;
	private boolean	optimistLockNull	= true;
	private boolean	optimistLockModified	= false;
	private String	desValor;
	private boolean	desValorNull	= true;
	private boolean	desValorModified	= false;
	private Timestamp	fechaMedidaTs;
	private boolean	fechaMedidaTsNull	= true;
	private boolean	fechaMedidaTsModified	= false;

	public long getIdRelaApuntesMed() {
		return idRelaApuntesMed;
	}

	/**
	 * Like every setter here, marks the column modified, so even setting the same value again
	 * makes the next update write it.
	 */
	public void setIdRelaApuntesMed(long _idRelaApuntesMed) {
		idRelaApuntesMed = _idRelaApuntesMed;
		idRelaApuntesMedModified = true;
		idRelaApuntesMedNull = false;
	}
	
	/**
	 * Stores 0 in the field but marks the column null and modified, so the next insert or update
	 * binds SQL NULL rather than 0.
	 */
	public void setNullIdRelaApuntesMed() {
		idRelaApuntesMed = 0;
		idRelaApuntesMedModified = true;
		idRelaApuntesMedNull = true;
	}
	
	/**
	 * Sums ID_RELA_APUNTES_MED over the rows matched by _where, which sumByCriteria pastes into
	 * the SQL as written; see sumByCriteria for the result when nothing matches.
	 */
	public static double sumIdRelaApuntesMed(Connection _connection, String _where) throws java.sql.SQLException {
		return CenopeRelaApuntesMed.sumByCriteria(_connection, _where, "ID_RELA_APUNTES_MED");
	}
	
	public boolean isNullIdRelaApuntesMed() {
		return idRelaApuntesMedNull;
	}

	public long getIdRelaApuntes() {
		return idRelaApuntes;
	}

	public void setIdRelaApuntes(long _idRelaApuntes) {
		idRelaApuntes = _idRelaApuntes;
		idRelaApuntesModified = true;
		idRelaApuntesNull = false;
	}
	
	public void setNullIdRelaApuntes() {
		idRelaApuntes = 0;
		idRelaApuntesModified = true;
		idRelaApuntesNull = true;
	}
	
	public static double sumIdRelaApuntes(Connection _connection, String _where) throws java.sql.SQLException {
		return CenopeRelaApuntesMed.sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
	}
	
	public boolean isNullIdRelaApuntes() {
		return idRelaApuntesNull;
	}

	public long getCodMedida() {
		return codMedida;
	}

	public void setCodMedida(long _codMedida) {
		codMedida = _codMedida;
		codMedidaModified = true;
		codMedidaNull = false;
	}
	
	public void setNullCodMedida() {
		codMedida = 0;
		codMedidaModified = true;
		codMedidaNull = true;
	}
	
	public static double sumCodMedida(Connection _connection, String _where) throws java.sql.SQLException {
		return CenopeRelaApuntesMed.sumByCriteria(_connection, _where, "COD_MEDIDA");
	}
	
	public boolean isNullCodMedida() {
		return codMedidaNull;
	}

	public double getValor() {
		return valor;
	}

	public void setValor(double _valor) {
		valor = _valor;
		valorModified = true;
		valorNull = false;
	}
	
	public void setNullValor() {
		valor = 0;
		valorModified = true;
		valorNull = true;
	}
	
	public static double sumValor(Connection _connection, String _where) throws java.sql.SQLException {
		return CenopeRelaApuntesMed.sumByCriteria(_connection, _where, "VALOR");
	}
	
	public boolean isNullValor() {
		return valorNull;
	}

	public Date getCreateDate() {
		return createDate;
	}

	/**
	 * The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and the
	 * null flag follows the stored result, not the argument.
	 */
	public void setCreateDate(Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Stores the argument unchanged, sharing the same Date object with the caller; copy uses this
	 * setter so the stored value is kept as it is.
	 */
	public void setCreateDateExtended(Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	public boolean isNullCreateDate() {
		return createDateNull;
	}

	public Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setUpdateDateExtended(Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	public boolean isNullUpdateDate() {
		return updateDateNull;
	}

	/**
	 * Returns an empty string both when the field is null and when it holds the text "null", so
	 * callers cannot tell these from a real empty value; use isNullUpdateUser to test for SQL
	 * NULL.
	 */
	public String getUpdateUser() {
		if(updateUser == null)
			return "";
		if(updateUser.equals("null"))
			return "";

		return updateUser;
	}

	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}
	
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}
	
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	public String getUpdateProgram() {
		if(updateProgram == null)
			return "";
		if(updateProgram.equals("null"))
			return "";

		return updateProgram;
	}

	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}
	
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}
	
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}

	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
		return CenopeRelaApuntesMed.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Same mapping as getUpdateUser: null or the text "null" come back as "".
	 */
	public String getDesValor() {
		if(desValor == null)
			return "";
		if(desValor.equals("null"))
			return "";

		return desValor;
	}

	public void setDesValor(String _desValor) {
		desValor = _desValor;
		desValorModified = true;
		desValorNull = (desValor == null);
	}
	
	public void setNullDesValor() {
		desValor = null;
		desValorModified = true;
		desValorNull = true;
	}
	
	public boolean isNullDesValor() {
		return desValorNull;
	}

	public Timestamp getFechaMedidaTs() {
		return fechaMedidaTs;
	}

	/**
	 * Stores the caller's Timestamp object itself; insert and update bind that object as it is.
	 */
	public void setFechaMedidaTs(Timestamp _fechaMedidaTs) {
		fechaMedidaTs = _fechaMedidaTs;
		fechaMedidaTsModified = true;
		fechaMedidaTsNull = (fechaMedidaTs == null);
	}
	
	public void setNullFechaMedidaTs() {
		fechaMedidaTs = null;
		fechaMedidaTsModified = true;
		fechaMedidaTsNull = true;
	}
	
	public boolean isNullFechaMedidaTs() {
		return fechaMedidaTsNull;
	}

	/**
	 * Builds a new object through the setters, so every Modified flag on the copy is true and an
	 * insert on it writes every column. Date and Timestamp objects are shared with this object,
	 * not cloned, and string columns pass through their getters, so a stored text "null" is copied
	 * as "" with its null flag still false.
	 */
	public CenopeRelaApuntesMed copy() 
	{
		CenopeRelaApuntesMed newObj = new CenopeRelaApuntesMed();

		if(idRelaApuntesMedNull)
			newObj.setNullIdRelaApuntesMed();
		else
			newObj.setIdRelaApuntesMed( getIdRelaApuntesMed() );
		
		if(idRelaApuntesNull)
			newObj.setNullIdRelaApuntes();
		else
			newObj.setIdRelaApuntes( getIdRelaApuntes() );
		
		if(codMedidaNull)
			newObj.setNullCodMedida();
		else
			newObj.setCodMedida( getCodMedida() );
		
		if(valorNull)
			newObj.setNullValor();
		else
			newObj.setValor( getValor() );
		
		// The Extended setter keeps the stored date as it is instead of passing it through
		// simpleDateWithoutTime again.
		if(createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended( getCreateDate() );
		
		if(updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended( getUpdateDate() );
		
		if(updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser( getUpdateUser() );
		
		if(updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram( getUpdateProgram() );
		
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock( getOptimistLock() );
		
		if(desValorNull)
			newObj.setNullDesValor();
		else
			newObj.setDesValor( getDesValor() );
		
		if(fechaMedidaTsNull)
			newObj.setNullFechaMedidaTs();
		else
			newObj.setFechaMedidaTs( getFechaMedidaTs() );
		

		return newObj;
	}

	/**
	 * Called after a successful insert, update or load so the object counts as in step with its
	 * row.
	 */
	protected void resetModifiedFlags() {
		idRelaApuntesMedModified = false;
		idRelaApuntesModified = false;
		codMedidaModified = false;
		valorModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
		desValorModified = false;
		fechaMedidaTsModified = false;
	}

	/**
	 * Called after delete so that every column, nulls included, is written if the object is
	 * inserted again.
	 */
	protected void setModifiedFlags() {
		idRelaApuntesMedModified = true;
		idRelaApuntesModified = true;
		codMedidaModified = true;
		valorModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
		desValorModified = true;
		fechaMedidaTsModified = true;
	}

	/**
	 * Builds an INSERT listing only modified columns plus OPTIMIST_LOCK, then binds values in the
	 * same order. For example, with only idRelaApuntesMed and valor set, the SQL is INSERT INTO
	 * CENOPE_RELA_APUNTES_MED( "ID_RELA_APUNTES_MED","VALOR","OPTIMIST_LOCK") VALUES ( ?,?,?),
	 * bound to the id, the value and 1. Columns not listed get whatever the table supplies.
	 * Returns true or throws; it never returns false.
	 */
	public boolean insert(Connection _connection) throws java.sql.SQLException {
	
		int iIndex = 1;
		
		// Initial capacities only; the buffers grow as needed.
		StringBuffer strColumns = new StringBuffer(166);
		StringBuffer strValues = new StringBuffer(11*3);

		// Separator written before the next item: a space before the first column and a comma
		// after that, which is why each block sets it to ',' once it has appended.
		char cFirstTime = ' ';
		
		if(idRelaApuntesMedModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_APUNTES_MED");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(idRelaApuntesModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RELA_APUNTES");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(codMedidaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MEDIDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(valorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(desValorModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if(fechaMedidaTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FECHA_MEDIDA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		// OPTIMIST_LOCK is always appended last, whatever its Modified flag, so the column list is
		// never empty.
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer( 47 + strColumns.length() + strValues.length() );
		strSentence.append("INSERT INTO CENOPE_RELA_APUNTES_MED(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		java.sql.PreparedStatement ps = null;

		// The binding blocks below must follow the same column order and the same Modified tests
		// as the SQL blocks above, or values land in the wrong columns.
		iIndex = 1;
		try {
			ps = _connection.prepareStatement( strSentence.toString() );

			if(idRelaApuntesMedModified) {
				if(idRelaApuntesMedNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaApuntesMed);
				
				iIndex++;
			}
			if(idRelaApuntesModified) {
				if(idRelaApuntesNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idRelaApuntes);
				
				iIndex++;
			}
			if(codMedidaModified) {
				if(codMedidaNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, codMedida);
				
				iIndex++;
			}
			if(valorModified) {
				if(valorNull)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, valor);
				
				iIndex++;
			}
			// Dates are bound as a Timestamp built from their milliseconds, so any time part kept
			// by setCreateDateExtended reaches the column.
			if(createDateModified) {
				if(createDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp( iIndex ,new Timestamp(createDate.getTime()) );
				
				iIndex++;
			}
			if(updateDateModified) {
				if(updateDateNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp( iIndex ,new Timestamp(updateDate.getTime()) );
				
				iIndex++;
			}
			if(updateUserModified) {
				if(updateUserNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateUser);
				
				iIndex++;
			}
			if(updateProgramModified) {
				if(updateProgramNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, updateProgram);
				
				iIndex++;
			}
			if(desValorModified) {
				if(desValorNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, desValor);
				
				iIndex++;
			}
			if(fechaMedidaTsModified) {
				if(fechaMedidaTsNull)
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					ps.setTimestamp( iIndex ,fechaMedidaTs );
				
				iIndex++;
			}
			// Every new row starts at version 1, and the field is set to match so a later update
			// or delete on this object finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();

		} 
		finally {
			if(ps != null)
				ps.close();
		}
		
		// Flags are cleared only when executeUpdate did not throw; after a failure they stay set,
		// so the same call can be repeated.
		resetModifiedFlags();
		
		return true;
	}

	/**
	 * Writes all eleven columns whatever the Modified flags say, binding SQL NULL wherever the
	 * null flag is true, so an unset key column is sent as NULL.
	 */
	public boolean insertAll(Connection _connection) throws java.sql.SQLException {
	
		java.sql.PreparedStatement ps = null;
		int		iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			
			if(idRelaApuntesMedNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaApuntesMed);
			
			iIndex++;
			if(idRelaApuntesNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idRelaApuntes);
			
			iIndex++;
			if(codMedidaNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, codMedida);
			
			iIndex++;
			if(valorNull)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, valor);
			
			iIndex++;
			if(createDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp( iIndex ,new Timestamp(createDate.getTime()) );
			
			iIndex++;
			if(updateDateNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp( iIndex ,new Timestamp(updateDate.getTime()) );
			
			iIndex++;
			if(updateUserNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateUser);
			
			iIndex++;
			if(updateProgramNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, updateProgram);
			
			iIndex++;
			if(desValorNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, desValor);
			
			iIndex++;
			// Here fechaMedidaTs is rebuilt from getTime(), so only millisecond precision is sent,
			// while insert and update bind the Timestamp object itself.
			if(fechaMedidaTsNull)
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else
				ps.setTimestamp( iIndex ,new Timestamp(fechaMedidaTs.getTime()) );
			
			iIndex++;
			// The eleventh placeholder is OPTIMIST_LOCK, always 1 for a new row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
	
		}
		finally {
			if(ps != null)
				ps.close();
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Updates only modified columns, advances the version, and matches the row by key and old
	 * version. For example, with only valor modified and optimistLock 7, the SQL is UPDATE
	 * CENOPE_RELA_APUNTES_MED SET  VALOR=?,OPTIMIST_LOCK=? WHERE ID_RELA_APUNTES_MED=? AND
	 * OPTIMIST_LOCK=?, bound to valor, 8, the id and 7. If another writer changed the version
	 * first, no row matches and GcgcCorruptedRegisterException is thrown.
	 */
	public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

		int		iIndex = 1;
		StringBuffer	strSet = new StringBuffer(188);
		char			cFirstTime = ' ';
		boolean			hasColumnToUpdate = false;
		long			lNextOptimistLock = 1;

		if (idRelaApuntesMedModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES_MED").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idRelaApuntesModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RELA_APUNTES").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codMedidaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_MEDIDA").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (valorModified) {
			strSet.append(cFirstTime);
			strSet.append("VALOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (desValorModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_VALOR").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fechaMedidaTsModified) {
			strSet.append(cFirstTime);
			strSet.append("FECHA_MEDIDA_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		// OPTIMIST_LOCK is appended even when nothing else is, but the check below decides on the
		// other columns alone.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK").append("=?");

		// With no modified column the database is not touched and the version is not advanced; the
		// call still reports true.
		if(!hasColumnToUpdate)
			return true;

		StringBuffer	strSentence = new StringBuffer( 83 + strSet.length() ); 

		strSentence.append("UPDATE CENOPE_RELA_APUNTES_MED SET ").append(strSet);
		strSentence.append(" WHERE ID_RELA_APUNTES_MED=? AND OPTIMIST_LOCK=?");

		java.sql.PreparedStatement psUpdate = null;

		iIndex = 1;
		try {

			psUpdate = _connection.prepareStatement(strSentence.toString());
			
			if(idRelaApuntesMedModified) {
				if(idRelaApuntesMedNull)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idRelaApuntesMed);
				
				iIndex++;
			}
			if(idRelaApuntesModified) {
				if(idRelaApuntesNull)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, idRelaApuntes);
				
				iIndex++;
			}
			if(codMedidaModified) {
				if(codMedidaNull)
					psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					psUpdate.setLong(iIndex, codMedida);
				
				iIndex++;
			}
			if(valorModified) {
				if(valorNull)
					psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					psUpdate.setDouble(iIndex, valor);
				
				iIndex++;
			}
			if(createDateModified) {
				if(createDateNull)
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				else
					psUpdate.setTimestamp( iIndex ,new Timestamp(createDate.getTime()) );
				
				iIndex++;
			}
			if(updateDateModified) {
				if(updateDateNull)
					psUpdate.setNull(iIndex, java.sql.Types.DATE);
				else
					psUpdate.setTimestamp( iIndex ,new Timestamp(updateDate.getTime()) );
				
				iIndex++;
			}
			if(updateUserModified) {
				if(updateUserNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateUser);
				
				iIndex++;
			}
			if(updateProgramModified) {
				if(updateProgramNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, updateProgram);
				
				iIndex++;
			}
			if(desValorModified) {
				if(desValorNull)
					psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					psUpdate.setString(iIndex, desValor);
				
				iIndex++;
			}
			if(fechaMedidaTsModified) {
				if(fechaMedidaTsNull)
					psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else
					psUpdate.setTimestamp( iIndex ,fechaMedidaTs );
				
				iIndex++;
			}

			// The version runs from 1 to 99 and then wraps: 7 becomes 8 and 99 becomes 1. The
			// WHERE match only needs it to differ from the version stored in the row.
			if(optimistLock < 99L)
				lNextOptimistLock = (optimistLock + 1L);
			else
				lNextOptimistLock = 1L;

			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			
			// The key and the old version go last, matching the two placeholders of the WHERE
			// clause that follows the SET list.
			psUpdate.setLong(iIndex, idRelaApuntesMed);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);

			// Zero rows means the key is missing or the row's version no longer equals
			// optimistLock.
			if(psUpdate.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES_MED");

		}
		finally {
			if(psUpdate != null)
				psUpdate.close();
		}
		
		// The object takes the new version only after the row was written, so after an exception
		// it keeps the old one and still matches the row.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();
		
		return true;
	}

	/**
	 * Deletes the row with this key and version; zero deleted rows raises
	 * GcgcCorruptedRegisterException. Afterwards the object keeps its values and has every flag
	 * set, so insert would recreate the row with all columns, starting again at version 1.
	 */
	public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {

		java.sql.PreparedStatement ps = null;

		int		iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idRelaApuntesMed);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if(ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_APUNTES_MED");
		}
		finally {
			if(ps != null)
				ps.close();
		}
		
		setModifiedFlags();
		
		return true;
	}

	/**
	 * Returns a loaded object, or null when no row has the given key, so callers must test for
	 * null.
	 */
	public static CenopeRelaApuntesMed read(Connection _connection, long _idRelaApuntesMed) throws java.sql.SQLException {

		CenopeRelaApuntesMed	refCenopeRelaApuntesMed = new CenopeRelaApuntesMed();
		java.sql.PreparedStatement ps = null;

		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex, _idRelaApuntesMed);
			iIndex++;

			// The ResultSet is not closed here; closing the statement in the finally block also
			// closes it, as JDBC requires.
			ResultSet rs = ps.executeQuery();
    		if(rs.next())
				refCenopeRelaApuntesMed.loadResultSet(rs);
    		else
    			refCenopeRelaApuntesMed = null;
		}
		finally {
			if(ps != null)
				ps.close();
		}
		
		return refCenopeRelaApuntesMed;
	}

	/**
	 * Copies the current row of _rs into this object without moving the cursor, so callers
	 * position it with next() first. Each wasNull call must come right after its getter, since it
	 * reports on the last column read.
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
		
		idRelaApuntesMed = _rs.getLong("ID_RELA_APUNTES_MED");
		idRelaApuntesMedNull = _rs.wasNull();
		idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
		idRelaApuntesNull = _rs.wasNull();
		codMedida = _rs.getLong("COD_MEDIDA");
		codMedidaNull = _rs.wasNull();
		valor = _rs.getDouble("VALOR");
		valorNull = _rs.wasNull();
		
		// getDate is called a second time when the column is set, and createDateNull then reads
		// wasNull from that last call; the value is rebuilt as a new Date from its milliseconds.
		if (_rs.getDate("CREATE_DATE")!=null) 
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		else
			createDate = null;

		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE")!=null) 
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			updateDate = null;

		updateDateNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		desValor = _rs.getString("DES_VALOR");
		desValorNull = _rs.wasNull();
		if (_rs.getTimestamp("FECHA_MEDIDA_TS")!=null) 
			fechaMedidaTs = _rs.getTimestamp("FECHA_MEDIDA_TS");
		else
			fechaMedidaTs = null;

		fechaMedidaTsNull = _rs.wasNull();

		// Loaded values count as unchanged, so update on a freshly read object does nothing until
		// a setter is called.
		resetModifiedFlags();
	}

	/**
	 * Reads all rows matching _where, ordered by _sort, into a Vector of CenopeRelaApuntesMed.
	 * Both strings are pasted into the SQL as written, without binding, and a null or blank string
	 * leaves its clause out. All rows are held in memory at once and the statement is closed
	 * before returning; an empty result gives an empty Vector, never null.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {

		String query = "SELECT * FROM CENOPE_RELA_APUNTES_MED ";

		if (_where != null && _where.trim().length()>0)
			query += "WHERE "+ _where +" ";

		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY "+ _sort +" ";

		Statement myStatement = null;
		ResultSet ls_rs = null;		

		Vector myCenopeRelaApuntesMedes = new Vector();	

		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery( query );

			while ( ls_rs.next() ){
				CenopeRelaApuntesMed myCenopeRelaApuntesMed = new CenopeRelaApuntesMed();
				myCenopeRelaApuntesMed.loadResultSet( ls_rs );
				myCenopeRelaApuntesMedes.addElement( myCenopeRelaApuntesMed );
			}
		} 
		finally {
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}
    	
		return myCenopeRelaApuntesMedes;
	}

	/**
	 * Like search, but returns an iterator over the open result set that loads one object per
	 * next() call. On success the statement stays open and belongs to the iterator: the caller
	 * must call its close(), which closes both the result set and the statement. If the query
	 * fails, the statement is closed here and the exception is rethrown.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {

		String query = "SELECT * FROM CENOPE_RELA_APUNTES_MED ";

		if (_where != null && _where.trim().length()>0)
			query += "WHERE "+ _where +" ";

		if (_sort != null && _sort.trim().length()>0)
			query += " ORDER BY "+ _sort +" ";

		Statement myStatement = null;
		try {
			myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery( query );
			ISQLIterator itCenopeRelaApuntesMedes = new CenopeRelaApuntesMed.SQLIterator(ls_rs);
			return itCenopeRelaApuntesMedes;
		}
		catch(java.sql.SQLException ex) {
			if (myStatement != null)
				myStatement.close();
			throw ex;
		}
	}

	/**
	 * COUNT(*) always yields exactly one row, so the result of next() is not checked; with no
	 * matching rows the count is 0.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_APUNTES_MED ";

		if (_where != null && _where.trim().length()>0)
			query += "WHERE "+ _where +" ";

		Statement myStatement = null;
		ResultSet ls_rs = null;		
		long ll_recordCount;
		
		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery( query );
			ls_rs.next();
			ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		} 
		finally {
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}

		return ll_recordCount;
	}

	/**
	 * _columnName and _where are concatenated into the SQL. SUM gives SQL NULL when no rows match,
	 * and getDouble turns that into 0, so an empty match and a real sum of 0 both return 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

		String query = "SELECT SUM("+ _columnName +") AS SUMATORY FROM CENOPE_RELA_APUNTES_MED ";

		if (_where != null && _where.trim().length()>0)
			query += "WHERE "+ _where +" ";

		Statement myStatement = null;
		ResultSet ls_rs = null;		
		double ld_sumatory;
		
		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery( query );
			ls_rs.next();
			ld_sumatory = ls_rs.getDouble("SUMATORY");
		} 
		finally {
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}

		return ld_sumatory;
	}

	/**
	 * Runs _function over _columnName and converts the single result: BigDecimal becomes Double
	 * and Timestamp becomes a java.sql.Date with the same milliseconds, while other types come
	 * back as the driver gives them. Returns null when the aggregate is SQL NULL, for example MAX
	 * over no rows.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {

		String query = "SELECT "+ _function + "("+ _columnName +") AS CALCULATION FROM CENOPE_RELA_APUNTES_MED ";

		if (_where != null && _where.trim().length()>0)
			query += "WHERE "+ _where +" ";

		Statement myStatement = null;
		ResultSet ls_rs = null;		
		Object obj_result = null;
		
		try {
			myStatement = _connection.createStatement();
			ls_rs = myStatement.executeQuery( query );
			if (ls_rs.next()) {
				obj_result = ls_rs.getObject("CALCULATION");
				if (obj_result instanceof BigDecimal)
					obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );	
				else if (obj_result instanceof Timestamp)				
					obj_result = new Date( ((Timestamp)obj_result).getTime() );
			}
		} 
		finally {
			if (ls_rs != null)
				ls_rs.close();
			if (myStatement != null)
				myStatement.close();
		}

		return obj_result;
	}

	/**
	 * The Object's type depends on the column, as converted by functionByCriteria, and is null
	 * when no row matches.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {

		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_RELA_APUNTES_MED through DUAL and stores it with
	 * setIdRelaApuntesMed, which marks the key modified so insert writes it. Each call uses up one
	 * sequence value; if the query returns no row, the key is left unchanged.
	 */
	public void newId(Connection _connection) throws java.sql.SQLException {
		ResultSet rs = null;
		Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_RELA_APUNTES_MED.NEXTVAL FROM DUAL");
			if (rs.next())
				setIdRelaApuntesMed( rs.getLong(1) );

			rs.close();
		}
		finally {
			if(st != null)
				st.close();
		}
	}

	/**
	 * Same as newId(Connection), but borrows a connection from Pool.getInstance() and always gives
	 * it back with freeConnection, even when the query throws.
	 */
	public void newId() throws java.sql.SQLException {
		Pool refPool = Pool.getInstance();
		java.sql.Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 * Walks a result set one row ahead: ne tells whether the cursor sits on a row that has not yet
	 * been returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		/**
		 * Moves to the first row at once, so hasNext is true only if the query returned at least
		 * one row.
		 */
		public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
			rs = _rs;
			ne = rs.next();
		}

		@Override
		public boolean hasNext() throws java.sql.SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then advances, so hasNext reflects the following row; calling
		 * next after the last row throws NoSuchElementException.
		 */
		public Object next() throws java.sql.SQLException {
			if(hasNext()) {
				CenopeRelaApuntesMed myCenopeRelaApuntesMed = new CenopeRelaApuntesMed();
				myCenopeRelaApuntesMed.loadResultSet(rs);
				ne = rs.next();
				return myCenopeRelaApuntesMed;
			}
			else {
				throw new NoSuchElementException();
			}
		}

		@Override
		public void close() throws java.sql.SQLException {
			// The statement is fetched before the result set is closed, because getStatement
			// cannot be used on a closed ResultSet.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
