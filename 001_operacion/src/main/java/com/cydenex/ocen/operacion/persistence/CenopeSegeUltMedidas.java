/*
 * Maps one row of table CENOPE_SEGE_ULT_MEDIDAS to a Java object and runs the JDBC insert, update,
 * delete, read, search and aggregate queries for it. Two bytes hold one bit per column (0x01
 * ID_SEGE_ULT_MEDIDAS, 0x02 COD_USUARIO_ACT, 0x04 FEC_HOR_ACT, 0x08 OPTIMIST_LOCK, 0x10
 * ID_SEGE_CONFIG_MEDIDAS, 0x20 FEC_HOR_MEDIDA_TS, 0x40 NUM_VALOR): one byte marks SQL NULL and the
 * other marks columns changed since the last load or write. Setters update both bytes, and insert
 * and update build their column lists from the changed bits only. OPTIMIST_LOCK works as a row
 * version: insert writes 1, update must match the current value and writes the next one, and
 * delete must match it. The caller supplies every connection except in newId(), which borrows one
 * from the pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Each instance holds one row; a new instance starts with every column marked null and none marked
 * modified, so it must be filled by setters or loadResultSet before it is written.
 */
public class CenopeSegeUltMedidas
{
	//SQL SENTENCES DECLARATION
	
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_SEGE_ULT_MEDIDAS(ID_SEGE_ULT_MEDIDAS,COD_USUARIO_ACT,FEC_HOR_ACT,ID_SEGE_CONFIG_MEDIDAS,FEC_HOR_MEDIDA_TS,NUM_VALOR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Deletes only when both the id and the version the object holds still match the stored row.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_SEGE_ULT_MEDIDAS WHERE ID_SEGE_ULT_MEDIDAS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_SEGE_ULT_MEDIDAS WHERE ID_SEGE_ULT_MEDIDAS=?";
	
	// VARIABLE DECLARATION
	
	/* ID_SEGE_ULT_MEDIDAS Field */
	private long idSegeUltMedidas;
	/* COD_USUARIO_ACT Field */
	private String codUsuarioAct;
	/* FEC_HOR_ACT Field */
	private Date fecHorAct;
	/* OPTIMIST_LOCK Field */
	private long optimistLock;
	/* ID_SEGE_CONFIG_MEDIDAS Field */
	private long idSegeConfigMedidas;
	/* FEC_HOR_MEDIDA_TS Field */
	private Timestamp fecHorMedidaTs;
	/* NUM_VALOR Field */
	private double numValor;
	
	//INTERNAL VARIABLES
	
	private byte flagsNull = (byte) 0xFF;
	/**
	 * A bit is set by the column's setter and cleared after a successful insert, insertAll, update
	 * or load.
	 */
	private byte flagsModified = (byte) 0x00;
	
	//GETTERS AND SETTERS
	
	/* ID_SEGE_ULT_MEDIDAS Field */
	public long getIdSegeUltMedidas() {
		return idSegeUltMedidas; }
	public void setIdSegeUltMedidas(long _idSegeUltMedidas) {
		idSegeUltMedidas=_idSegeUltMedidas;
		// The masks below touch only this column's bit; 0xFE keeps the other six columns' null
		// state.
		flagsModified |= 0x1;
		flagsNull &= 0xFE;
	}
	/**
	 * The primitive gets 0 as a placeholder; only the null bit tells this apart from a real stored
	 * 0.
	 */
	public void setNullIdSegeUltMedidas() {
		idSegeUltMedidas=0;
		flagsModified |= 0x1;
		flagsNull |= 0x01;
	}
	/**
	 * Runs SELECT SUM over this column, filtered by the raw WHERE text.
	 */
	public static double sumIdSegeUltMedidas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SEGE_ULT_MEDIDAS");
	}
	public boolean isNullIdSegeUltMedidas() {
		return (flagsNull & 0x01)!=0;
	}
	
	/* COD_USUARIO_ACT Field */
	public String getCodUsuarioAct() {
		// Both Java null and the literal text "null" come back as "", so callers cannot tell them
		// apart here; isNullCodUsuarioAct reads the flag instead.
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.equals("null")) return "";
		else return codUsuarioAct; }
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct=_codUsuarioAct;
		flagsModified |= 0x2;
		// The cast is needed because the bit operations yield int; a null argument marks the
		// column null rather than empty.
		flagsNull = (byte) (codUsuarioAct == null ? (flagsNull | 0x02) : (flagsNull & 0xFD));
	}
	public void setNullCodUsuarioAct() {
		codUsuarioAct=null;
		flagsModified |= 0x2;
		flagsNull |= 0x02;
	}
	public boolean isNullCodUsuarioAct() {
		return (flagsNull & 0x02)!=0;
	}
	
	/* FEC_HOR_ACT Field */
	public Date getFecHorAct() {
		return fecHorAct; }
	public void setFecHorAct(Date _fecHorAct) {
		// The value passes through SQLLanguageHelper.simpleDateWithoutTime, while
		// setFecHorActExtended below stores the argument unchanged.
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		flagsModified |= 0x4;
		flagsNull = (byte) (fecHorAct == null ? (flagsNull | 0x04) : (flagsNull & 0xFB));
	}
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct=_fecHorAct;
		flagsModified |= 0x4;
		flagsNull = (byte) (fecHorAct == null ? (flagsNull | 0x04) : (flagsNull & 0xFB));
	}
	public void setNullFecHorAct() {
		fecHorAct=null;
		flagsModified |= 0x4;
		flagsNull |= 0x04;
	}
	public boolean isNullFecHorAct() {
		return (flagsNull & 0x04)!=0;
	}
	
	/* OPTIMIST_LOCK Field */
	public long getOptimistLock() {
		return optimistLock; }
	/**
	 * Setting the lock also marks bit 0x08, but insert and update never check that bit; they
	 * always write OPTIMIST_LOCK themselves.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock=_optimistLock;
		flagsModified |= 0x8;
		flagsNull &= 0xF7;
	}
	public void setNullOptimistLock() {
		optimistLock=0;
		flagsModified |= 0x8;
		flagsNull |= 0x08;
	}
	/**
	 * Sums the OPTIMIST_LOCK column through the shared aggregate helper.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock() {
		return (flagsNull & 0x08)!=0;
	}
	
	/* ID_SEGE_CONFIG_MEDIDAS Field */
	public long getIdSegeConfigMedidas() {
		return idSegeConfigMedidas; }
	public void setIdSegeConfigMedidas(long _idSegeConfigMedidas) {
		idSegeConfigMedidas=_idSegeConfigMedidas;
		flagsModified |= 0x10;
		flagsNull &= 0xEF;
	}
	public void setNullIdSegeConfigMedidas() {
		idSegeConfigMedidas=0;
		flagsModified |= 0x10;
		flagsNull |= 0x10;
	}
	public static double sumIdSegeConfigMedidas(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SEGE_CONFIG_MEDIDAS");
	}
	public boolean isNullIdSegeConfigMedidas() {
		return (flagsNull & 0x10)!=0;
	}
	
	/* FEC_HOR_MEDIDA_TS Field */
	public Timestamp getFecHorMedidaTs() {
		return fecHorMedidaTs; }
	public void setFecHorMedidaTs(Timestamp _fecHorMedidaTs) {
		fecHorMedidaTs=_fecHorMedidaTs;
		flagsModified |= 0x20;
		// 0xDF clears only bit 0x20 when a non-null timestamp is given.
		flagsNull = (byte) (fecHorMedidaTs == null ? (flagsNull | 0x20) : (flagsNull & 0xDF));
	}
	public void setNullFecHorMedidaTs() {
		fecHorMedidaTs=null;
		flagsModified |= 0x20;
		flagsNull |= 0x20;
	}
	public boolean isNullFecHorMedidaTs() {
		return (flagsNull & 0x20)!=0;
	}
	
	/* NUM_VALOR Field */
	public double getNumValor() {
		return numValor; }
	public void setNumValor(double _numValor) {
		numValor=_numValor;
		flagsModified |= 0x40;
		flagsNull &= 0xBF;
	}
	public void setNullNumValor() {
		numValor=0;
		flagsModified |= 0x40;
		flagsNull |= 0x40;
	}
	public static double sumNumValor(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "NUM_VALOR");
	}
	public boolean isNullNumValor() {
		return (flagsNull & 0x40)!=0;
	}
	
	//COPY METHOD
	
	public CenopeSegeUltMedidas copy() {
		// The copy is rebuilt through setters, so every one of its seven modified bits ends up set
		// and inserting it writes every column; the text column goes through getCodUsuarioAct, so
		// a stored "null" string becomes "".
		CenopeSegeUltMedidas newObj = new CenopeSegeUltMedidas();
		
		if ((flagsNull & 0x01)!=0) newObj.setNullIdSegeUltMedidas();
		else newObj.setIdSegeUltMedidas(getIdSegeUltMedidas());
		
		if ((flagsNull & 0x02)!=0) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
		
		if ((flagsNull & 0x04)!=0) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
		
		if ((flagsNull & 0x08)!=0) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		
		if ((flagsNull & 0x10)!=0) newObj.setNullIdSegeConfigMedidas();
		else newObj.setIdSegeConfigMedidas(getIdSegeConfigMedidas());
		
		if ((flagsNull & 0x20)!=0) newObj.setNullFecHorMedidaTs();
		else newObj.setFecHorMedidaTs(getFecHorMedidaTs());
		
		if ((flagsNull & 0x40)!=0) newObj.setNullNumValor();
		else newObj.setNumValor(getNumValor());
			
		return newObj;
	}
	
	//RESET MODIFIED FLAGS
	
	protected void resetModifiedFlags() {
		
		// Clearing the bits one by one leaves the low seven bits at zero; the null state is
		// untouched.
		flagsModified &= 0xFE; //reset flag modified of idSegeUltMedidas
		flagsModified &= 0xFD; //reset flag modified of codUsuarioAct
		flagsModified &= 0xFB; //reset flag modified of fecHorAct
		flagsModified &= 0xF7; //reset flag modified of optimistLock
		flagsModified &= 0xEF; //reset flag modified of idSegeConfigMedidas
		flagsModified &= 0xDF; //reset flag modified of fecHorMedidaTs
		flagsModified &= 0xBF; //reset flag modified of numValor
	}
	
	//SET ALL FLAGS
	
	protected void setModifiedFlags() {
		
		// Called after delete so the object, if inserted again, writes every column.
		flagsModified |= 0x01; //set flag modified of idSegeUltMedidas
		flagsModified |= 0x02; //set flag modified of codUsuarioAct
		flagsModified |= 0x04; //set flag modified of fecHorAct
		flagsModified |= 0x08; //set flag modified of optimistLock
		flagsModified |= 0x10; //set flag modified of idSegeConfigMedidas
		flagsModified |= 0x20; //set flag modified of fecHorMedidaTs
		flagsModified |= 0x40; //set flag modified of numValor
	}
	
	//INSERT METHOD
	
	public boolean insert(Connection _connection) throws SQLException {
		
		// Column and placeholder lists are built in parallel; cFirstTime is a space before the
		// first entry and a comma afterwards, keeping both lists the same length.
		StringBuffer strColumns = new StringBuffer(127);
		StringBuffer strValues = new StringBuffer(7 * 3);
		char cFirstTime = ' ';
		
		if ((flagsModified & 0x01) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SEGE_ULT_MEDIDAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((flagsModified & 0x02) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((flagsModified & 0x04) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((flagsModified & 0x10) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_SEGE_CONFIG_MEDIDAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((flagsModified & 0x20) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_MEDIDA_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if ((flagsModified & 0x40) != 0) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NUM_VALOR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		
		// OPTIMIST_LOCK is always added last, so the column list is never empty. Example: with
		// only bits 0x01 and 0x40 modified the statement becomes INSERT INTO
		// CENOPE_SEGE_ULT_MEDIDAS( "ID_SEGE_ULT_MEDIDAS","NUM_VALOR","OPTIMIST_LOCK") VALUES (
		// ?,?,?).
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		
		// 47 is only an initial capacity for the fixed text around the two lists.
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() +strValues.length());
		
		strSentence.append("INSERT INTO CENOPE_SEGE_ULT_MEDIDAS");
		strSentence.append("(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES ");
		strSentence.append("(");
		strSentence.append(strValues);
		strSentence.append(")");
		
		PreparedStatement ps = null;
		// Parameters are bound by repeating the same bit tests in the same order as the lists were
		// built; changing the order of one sequence without the other shifts every later
		// parameter.
		int iIndex=1;
		
		try {
				ps = _connection.prepareStatement(strSentence.toString());
		if ((flagsModified & 0x01) != 0) {
			if ((flagsNull & 0x01)!=0)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idSegeUltMedidas);
			iIndex++;
		}
		if ((flagsModified & 0x02) != 0) {
			if ((flagsNull & 0x02)!=0)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,codUsuarioAct);
			iIndex++;
		}
		if ((flagsModified & 0x04) != 0) {
			if ((flagsNull & 0x04)!=0)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
			iIndex++;
		}
		if ((flagsModified & 0x10) != 0) {
			if ((flagsNull & 0x10)!=0)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idSegeConfigMedidas);
			iIndex++;
		}
		if ((flagsModified & 0x20) != 0) {
			if ((flagsNull & 0x20)!=0)
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			else ps.setTimestamp(iIndex,fecHorMedidaTs);
			iIndex++;
		}
		if ((flagsModified & 0x40) != 0) {
			if ((flagsNull & 0x40)!=0)
				ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,numValor);
			iIndex++;
		}
		// A new row always starts at version 1, and the object is given the same value so a later
		// update matches it.
		ps.setLong(iIndex, 1);
		setOptimistLock(1);
		ps.executeUpdate();
		} finally {
		if (ps != null) ps.close();
		}
		
		// Reached only when executeUpdate did not throw; on an exception the modified bits stay
		// set, so another call writes the same columns.
		resetModifiedFlags();
		return true;
	}
	
	//INSERT ALL METHOD
	
	public boolean insertAll(Connection _connection) throws SQLException {
		
		PreparedStatement ps = null;
		int iIndex=1;
		
		try {
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if ((flagsNull & 0x01)!=0)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idSegeUltMedidas);
			iIndex++;
			if ((flagsNull & 0x02)!=0)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else ps.setString(iIndex,codUsuarioAct);
			iIndex++;
			if ((flagsNull & 0x04)!=0)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
			iIndex++;
			if ((flagsNull & 0x10)!=0)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else ps.setLong(iIndex,idSegeConfigMedidas);
			iIndex++;
			if ((flagsNull & 0x20)!=0)
				ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
			else ps.setTimestamp(iIndex,new Timestamp(fecHorMedidaTs.getTime()));
			iIndex++;
			if ((flagsNull & 0x40)!=0)
				ps.setNull(iIndex,java.sql.Types.DOUBLE);
			else ps.setDouble(iIndex,numValor);
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	
	// UPDATE METHOD
	
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet=new StringBuffer(141);
		char cFirstTime = ' ';
		long lNextOptimistLock;
		// Stays false when no data column is modified; then no statement runs, the version is
		// unchanged, and the method still returns true.
		boolean hasColumnToUpdate = false;
		lNextOptimistLock=1;
		
		if ((flagsModified & 0x01) != 0) {
			strSet.append (cFirstTime); strSet.append("ID_SEGE_ULT_MEDIDAS"); strSet.append("=?");
			cFirstTime = ','; hasColumnToUpdate = true;
		}
		if ((flagsModified & 0x02) != 0) {
			strSet.append (cFirstTime); strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
			cFirstTime = ','; hasColumnToUpdate = true;
		}
		if ((flagsModified & 0x04) != 0) {
			strSet.append (cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
			cFirstTime = ','; hasColumnToUpdate = true;
		}
		if ((flagsModified & 0x10) != 0) {
			strSet.append (cFirstTime); strSet.append("ID_SEGE_CONFIG_MEDIDAS"); strSet.append("=?");
			cFirstTime = ','; hasColumnToUpdate = true;
		}
		if ((flagsModified & 0x20) != 0) {
			strSet.append (cFirstTime); strSet.append("FEC_HOR_MEDIDA_TS"); strSet.append("=?");
			cFirstTime = ','; hasColumnToUpdate = true;
		}
		if ((flagsModified & 0x40) != 0) {
			strSet.append (cFirstTime); strSet.append("NUM_VALOR"); strSet.append("=?");
			cFirstTime = ','; hasColumnToUpdate = true;
		}
		// The new version is always part of SET, even though bit 0x08 is never checked.
		strSet.append (cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
		
		if (hasColumnToUpdate) {
			
			StringBuffer strSentence = new StringBuffer(83+strSet.length());
			
			strSentence.append("UPDATE CENOPE_SEGE_ULT_MEDIDAS"); 
			strSentence.append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ");
			// The WHERE binds the in-memory idSegeUltMedidas, so if the id was changed by a
			// setter, the row with the new id is the one matched.
			strSentence.append("ID_SEGE_ULT_MEDIDAS=? AND OPTIMIST_LOCK=?");
			
			PreparedStatement psUpdate = null;
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if ((flagsModified & 0x01) != 0) {
					if ((flagsNull & 0x01)!=0)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idSegeUltMedidas);
					iIndex++;
				}
				if ((flagsModified & 0x02) != 0) {
					if ((flagsNull & 0x02)!=0)
						psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				if ((flagsModified & 0x04) != 0) {
					if ((flagsNull & 0x04)!=0)
						psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if ((flagsModified & 0x10) != 0) {
					if ((flagsNull & 0x10)!=0)
						psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idSegeConfigMedidas);
					iIndex++;
				}
				if ((flagsModified & 0x20) != 0) {
					if ((flagsNull & 0x20)!=0)
						psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex,fecHorMedidaTs);
					iIndex++;
				}
				if ((flagsModified & 0x40) != 0) {
					if ((flagsNull & 0x40)!=0)
						psUpdate.setNull(iIndex,java.sql.Types.DOUBLE);
					else psUpdate.setDouble(iIndex,numValor);
					iIndex++;
				}
				// The version cycles through 1..99: 42 becomes 43, 99 wraps to 1. Example:
				// optimistLock 42 gives SET ...,OPTIMIST_LOCK=43 WHERE ID_SEGE_ULT_MEDIDAS=? AND
				// OPTIMIST_LOCK=42.
				if (optimistLock < 99)
					lNextOptimistLock = optimistLock+1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock); iIndex++;
				psUpdate.setLong(iIndex,idSegeUltMedidas); iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means the row is gone or its version differs from the one held here;
				// the exception skips the lines after the finally, so the object keeps its old
				// version and modified bits.
				if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEGE_ULT_MEDIDAS");
			} finally {
				if (psUpdate != null) psUpdate.close();
				}
				
				// The object takes the new version only after the write succeeded, so its next
				// update matches the stored row.
				setOptimistLock(lNextOptimistLock);
				resetModifiedFlags();
		}
		
		return true;
	}
	
	//DELETE METHOD
	
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		
		PreparedStatement ps = null;
		int iIndex=1;
		
		try {
			ps=_connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex,idSegeUltMedidas); iIndex++;
			ps.setLong(iIndex,optimistLock);
			
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_SEGE_ULT_MEDIDAS");
		} finally {
			if (ps != null) ps.close();
		}
		setModifiedFlags();
		return true;
	}
	
	//READ METHODS
	
	public static CenopeSegeUltMedidas read(Connection _connection, long _idSegeUltMedidas) throws SQLException {
		
		CenopeSegeUltMedidas refCenopeSegeUltMedidas = new CenopeSegeUltMedidas();
		PreparedStatement ps = null;
		ResultSet rs;
		int iIndex=1;
		
		
		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idSegeUltMedidas);
		iIndex++;
		
		rs=ps.executeQuery();
		// Only the first row is loaded; the key lookup is expected to return at most one.
		if(rs.next()) {
			refCenopeSegeUltMedidas.loadResultSet(rs);
		} else refCenopeSegeUltMedidas = null;
		ps.close();
		return refCenopeSegeUltMedidas;
	}
	
	//LOAD RESULT SET
	/**
	* Fill this instance from the ResultSet,
	* and reset modified flags.
	* @param _rs the ResultSet used to load the instance.
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException {
			
		idSegeUltMedidas = _rs.getLong("ID_SEGE_ULT_MEDIDAS");
		flagsNull = (byte) (_rs.wasNull() ? (flagsNull | 0x01) : (flagsNull & 0xFE));
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		flagsNull = (byte) (_rs.wasNull() ? (flagsNull | 0x02) : (flagsNull & 0xFD));
		// getDate is called twice, and the second call is the one wasNull checks on the next line.
		if (_rs.getDate("FEC_HOR_ACT") != null) 
		{fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());} else fecHorAct = null; 
		flagsNull = (byte) (_rs.wasNull() ? (flagsNull | 0x04) : (flagsNull & 0xFB));
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		flagsNull = (byte) (_rs.wasNull() ? (flagsNull | 0x08) : (flagsNull & 0xF7));
		idSegeConfigMedidas = _rs.getLong("ID_SEGE_CONFIG_MEDIDAS");
		flagsNull = (byte) (_rs.wasNull() ? (flagsNull | 0x10) : (flagsNull & 0xEF));
		if (_rs.getTimestamp("FEC_HOR_MEDIDA_TS") != null) 
		{fecHorMedidaTs = _rs.getTimestamp("FEC_HOR_MEDIDA_TS");} else fecHorMedidaTs = null; 
		flagsNull = (byte) (_rs.wasNull() ? (flagsNull | 0x20) : (flagsNull & 0xDF));
		numValor = _rs.getDouble("NUM_VALOR");
		flagsNull = (byte) (_rs.wasNull() ? (flagsNull | 0x40) : (flagsNull & 0xBF));
		// A freshly loaded object counts as unmodified, so a following update writes only the
		// columns changed afterwards.
		resetModifiedFlags();
	}
	
	//SEARCH METHODS
	
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		
		String query = "SELECT * FROM CENOPE_SEGE_ULT_MEDIDAS ";
		
		if(_where != null && _where.trim().length() > 0) query += "WHERE "+_where + " ";
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY "+_sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeSegeUltMedidases = new Vector();
		while (ls_rs.next()) {
			CenopeSegeUltMedidas myCenopeSegeUltMedidas = new CenopeSegeUltMedidas();
			myCenopeSegeUltMedidas.loadResultSet(ls_rs);
			myCenopeSegeUltMedidases.addElement(myCenopeSegeUltMedidas);
		}
		
		ls_rs.close();
		myStatement.close();
		return myCenopeSegeUltMedidases;
		
	}
	
	/**
	 * Builds the same query as search but leaves the statement and result set open; the caller
	 * must call close on the returned iterator to release both.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {		
		String query = "SELECT * FROM CENOPE_SEGE_ULT_MEDIDAS ";
		
		if(_where != null && _where.trim().length() > 0) query += "WHERE "+_where + " ";
		if(_sort != null && _sort.trim().length() > 0) query += " ORDER BY "+_sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeSegeUltMedidases = new SQLIterator(ls_rs);
		return itCenopeSegeUltMedidases;
	}
	
	/**
	 * Reads one row ahead: ne records whether the result set is on a row not yet returned, which
	 * is why the constructor advances once.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs; boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException {
			rs=_rs;
			ne=rs.next();
		}
		
		public boolean hasNext() throws SQLException {
			return ne;
		}
		
		/**
		 * Loads the current row into a new instance, then advances so hasNext reflects the
		 * following row; past the end it throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if(hasNext()) {
				CenopeSegeUltMedidas myCenopeSegeUltMedidas = new CenopeSegeUltMedidas();
				myCenopeSegeUltMedidas.loadResultSet(rs);
				ne=rs.next();
				return myCenopeSegeUltMedidas;
			} else throw new NoSuchElementException();
		}
		
		public void close() throws SQLException {
			// The statement is fetched before the result set is closed, since it is needed to
			// close it afterwards.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
	
	//AGGREGATE METHODS
	
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "";
		
		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SEGE_ULT_MEDIDAS ";
		if(_where != null && _where.trim().length() > 0)
			query += "WHERE "+_where + " ";
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	
		/**
		 * SUM is NULL when no row matches or all values are null, and JDBC getDouble returns 0 for
		 * NULL, so such cases give 0.0.
		 */
		private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
			String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_SEGE_ULT_MEDIDAS ";
			if(_where != null && _where.trim().length() > 0)
				query += "WHERE "+_where + " ";
			
			Statement myStatement = _connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			ls_rs.next();
			double ld_sumatory = ls_rs.getDouble("SUMATORY");
			ls_rs.close();
			myStatement.close();
			return ld_sumatory;
		}
		
		/**
		 * Applies the named SQL function to one column; a BigDecimal result becomes a Double and a
		 * Timestamp becomes a java.sql.Date with the same milliseconds. Returns null when there is
		 * no row or the result is SQL NULL.
		 */
		private static Object functionByCriteria(Connection connection, String where, String columnName, String function) throws SQLException {
			String query = "SELECT " + function + "(" + columnName + ") AS CALCULATION FROM CENOPE_SEGE_ULT_MEDIDAS ";
			
			if(where != null && where.trim().length() > 0)
				query += "WHERE "+where + " ";
			
			Statement myStatement = connection.createStatement();
			ResultSet ls_rs = myStatement.executeQuery(query);
			Object obj_result = null;
			if (ls_rs.next()) {
				obj_result = ls_rs.getObject("CALCULATION");
				if (obj_result instanceof BigDecimal)
					obj_result = new Double(((BigDecimal)obj_result).doubleValue());
				if (obj_result instanceof Timestamp)
					obj_result = new Date(((Timestamp)obj_result).getTime());
			}
			ls_rs.close();
			myStatement.close();
			return obj_result;
		}
		
		/**
		 * columnName may be any column of the table; the result type follows functionByCriteria's
		 * conversions.
		 */
		public static Object maxByCriteria(Connection connection, String where, String columnName) throws SQLException {
			return functionByCriteria(connection, where, columnName, "MAX");
		}
		
		public static Object minByCriteria(Connection connection, String where, String columnName) throws SQLException {
			return functionByCriteria(connection, where, columnName, "MIN");
		}
		
	/**
	 * Takes the next value of sequence CENOPE_SEQ_SEGE_ULT_MEDIDAS and stores it through the
	 * setter, marking the id modified and not null so insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdSegeUltMedidas(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_SEGE_ULT_MEDIDAS", this.getClass().getName(), _connection));
	}
	/**
	 * Borrows a pooled connection for the sequence call and returns it in finally, even when the
	 * sequence call throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
}
