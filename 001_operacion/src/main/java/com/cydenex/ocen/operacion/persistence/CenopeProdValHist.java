/*
 * Maps one row of table CENOPE_PROD_VAL_HIST to an object and reads, inserts, updates and deletes
 * it over JDBC. Two bit masks track, for each column, whether it holds SQL NULL and whether it
 * changed since the last load or successful write. Setters update both masks, and insert and
 * update write only the changed columns. OPTIMIST_LOCK is set to 1 on insert and advanced on each
 * update; update and delete match both the id and the lock, and throw
 * GcgcCorruptedRegisterException when no row matches. Static helpers run search, count, sum, max
 * and min with caller-supplied WHERE and ORDER BY text, and an inner iterator streams rows one at
 * a time.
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeProdValHist {

	/**
	 * Lists all nine columns in the order insertAll binds its parameters; OPTIMIST_LOCK is last
	 * and always receives 1.
	 */
	private static final String SQL_INSERT_ALL =
		"INSERT INTO CENOPE_PROD_VAL_HIST(ID_PROD_VAL_HIST,COD_USUARIO_ACT,"
		+ "FEC_HOR_ACT,FEC_HOR_VAL_TS,FEC_HOR_MODIF_TS,COD_NODO_ASOCIADO,"
		+ "IND_VALIDADO,DES_COMENTARIO,OPTIMIST_LOCK) "
		+ "VALUES(?,?,?,?,?,?,?,?,?)";

	/**
	 * Matches both the id and the current lock value, so a row whose lock has moved on since it
	 * was loaded is not deleted.
	 */
	private static final String SQL_DELETE =
		"DELETE FROM CENOPE_PROD_VAL_HIST WHERE ID_PROD_VAL_HIST=? AND OPTIMIST_LOCK=?";

	private static final String SQL_READ =
		"SELECT * FROM CENOPE_PROD_VAL_HIST WHERE ID_PROD_VAL_HIST=?";

	private long idProdValHist;


	private 	String codUsuarioAct;


	private 	Date fecHorAct;


	private 	long optimistLock;


	private 	Timestamp fecHorValTs;


	private 	Timestamp fecHorModifTs;


	private 	String codNodoAsociado;


	private 	boolean indValidado;


	private 	String desComentario;

	/**
	 * Bit set of columns holding SQL NULL: 1 id, 2 COD_USUARIO_ACT, 4 FEC_HOR_ACT, 8 lock, 16
	 * FEC_HOR_VAL_TS, 32 FEC_HOR_MODIF_TS, 64 COD_NODO_ASOCIADO, 128 IND_VALIDADO, 256
	 * DES_COMENTARIO. Starting at -1 sets every bit, so a new instance reports all columns null
	 * until they are set or loaded.
	 */
	private short __flagsNul = -1;

	/**
	 * Bit set with the same layout, marking columns changed since the last load or successful
	 * write; insert and update emit only these columns.
	 */
	private short __flagsMod = 0;


	public long getIdProdValHist() {
		return idProdValHist;
	}

	public void setIdProdValHist(long _idProdValHist) {
		idProdValHist=_idProdValHist;

		// The long masks clear a single bit and are truncated back to short; for example -1 &
		// 0xFFFFFFFFFFFFFFFEL leaves every bit set except bit 1.
		__flagsMod=(short)(__flagsMod|1L);
		__flagsNul=(short)(__flagsNul&0xFFFFFFFFFFFFFFFEL);
	}

	/**
	 * The primitive cannot hold null, so 0 is stored and only the null bit tells a NULL id apart
	 * from a real 0.
	 */
	public void setNullIdProdValHist() {
		idProdValHist=0;

		__flagsMod=(short)(__flagsMod|1L);
		__flagsNul=(short)(__flagsNul|1L);
	}

	/**
	 * Sums the column over rows matching the raw WHERE text through sumByCriteria.
	 */
	public static double sumIdProdValHist(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"ID_PROD_VAL_HIST");
	}

	public boolean isNullIdProdValHist() {
		return (__flagsNul&1L)!=0;
	}


	public String getCodUsuarioAct() {
		// Both Java null and the literal string "null" come back as an empty string; use
		// isNullCodUsuarioAct to tell a real NULL apart.
		if (codUsuarioAct==null) return "";
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}

	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct=_codUsuarioAct;

		__flagsMod=(short)(__flagsMod|2L);
		// Passing null has the same effect as setNullCodUsuarioAct, because the null bit follows
		// the argument.
		__flagsNul=(short)((codUsuarioAct==null)?(__flagsNul|2L):(__flagsNul&0xFFFFFFFFFFFFFFFDL));
	}

	public void setNullCodUsuarioAct() {
		codUsuarioAct=null;

		__flagsMod=(short)(__flagsMod|2L);
		__flagsNul=(short)(__flagsNul|2L);
	}

	public boolean isNullCodUsuarioAct() {
		return (__flagsNul&2L)!=0;
	}


	public Date getFecHorAct() {
		return fecHorAct;
	}

	public void setFecHorAct(Date _fecHorAct) {
		// Se elimina el tiempo para almacenar la fecha
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);

		__flagsMod=(short)(__flagsMod|4L);
		__flagsNul=(short)((fecHorAct==null)?(__flagsNul|4L):(__flagsNul&0xFFFFFFFFFFFFFFFBL));
	}

	/**
	 * Establecer la FEC_HOR_ACT sin eliminar el tiempo.
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		// copy uses this setter so that a time of day already held survives, where setFecHorAct
		// would drop it.
		fecHorAct=_fecHorAct;
		
		__flagsMod=(short)(__flagsMod|4L);
		__flagsNul=(short)((fecHorAct==null)?(__flagsNul|4L):(__flagsNul&0xFFFFFFFFFFFFFFFBL));
	}

	public void setNullFecHorAct() {
		fecHorAct=null;

		__flagsMod=(short)(__flagsMod|4L);
		__flagsNul=(short)(__flagsNul|4L);
	}

	public boolean isNullFecHorAct() {
		return (__flagsNul&4L)!=0;
	}


	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Always clears the null bit; insert and update call this to record the lock value they wrote.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock=_optimistLock;

		__flagsMod=(short)(__flagsMod|8L);
		__flagsNul=(short)(__flagsNul&0xFFFFFFFFFFFFFFF7L);
	}

	public void setNullOptimistLock() {
		optimistLock=0;

		__flagsMod=(short)(__flagsMod|8L);
		__flagsNul=(short)(__flagsNul|8L);
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return (__flagsNul&8L)!=0;
	}


	public Timestamp getFecHorValTs() {
		return fecHorValTs;
	}

	public void setFecHorValTs(Timestamp _fecHorValTs) {
		fecHorValTs=_fecHorValTs;

		__flagsMod=(short)(__flagsMod|16L);
		__flagsNul=(short)((fecHorValTs==null)?(__flagsNul|16L):(__flagsNul&0xFFFFFFFFFFFFFFEFL));
	}

	public void setNullFecHorValTs() {
		fecHorValTs=null;

		__flagsMod=(short)(__flagsMod|16L);
		__flagsNul=(short)(__flagsNul|16L);
	}

	public boolean isNullFecHorValTs() {
		return (__flagsNul&16L)!=0;
	}


	public Timestamp getFecHorModifTs() {
		return fecHorModifTs;
	}

	public void setFecHorModifTs(Timestamp _fecHorModifTs) {
		fecHorModifTs=_fecHorModifTs;

		__flagsMod=(short)(__flagsMod|32L);
		__flagsNul=(short)((fecHorModifTs==null)?(__flagsNul|32L):(__flagsNul&0xFFFFFFFFFFFFFFDFL));
	}

	public void setNullFecHorModifTs() {
		fecHorModifTs=null;

		__flagsMod=(short)(__flagsMod|32L);
		__flagsNul=(short)(__flagsNul|32L);
	}

	public boolean isNullFecHorModifTs() {
		return (__flagsNul&32L)!=0;
	}


	public String getCodNodoAsociado() {
		if (codNodoAsociado==null) return "";
		if (codNodoAsociado.equals("null")) return "";
		return codNodoAsociado;
	}

	public void setCodNodoAsociado(String _codNodoAsociado) {
		codNodoAsociado=_codNodoAsociado;

		__flagsMod=(short)(__flagsMod|64L);
		__flagsNul=(short)((codNodoAsociado==null)?(__flagsNul|64L):(__flagsNul&0xFFFFFFFFFFFFFFBFL));
	}

	public void setNullCodNodoAsociado() {
		codNodoAsociado=null;

		__flagsMod=(short)(__flagsMod|64L);
		__flagsNul=(short)(__flagsNul|64L);
	}

	public boolean isNullCodNodoAsociado() {
		return (__flagsNul&64L)!=0;
	}


	public boolean getIndValidado() {
		return indValidado;
	}

	public void setIndValidado(boolean _indValidado) {
		indValidado=_indValidado;

		__flagsMod=(short)(__flagsMod|128L);
		__flagsNul=(short)(__flagsNul&0xFFFFFFFFFFFFFF7FL);
	}

	/**
	 * Stores false as a placeholder, so getIndValidado alone cannot tell NULL from not validated.
	 */
	public void setNullIndValidado() {
		indValidado=false;

		__flagsMod=(short)(__flagsMod|128L);
		__flagsNul=(short)(__flagsNul|128L);
	}

	/**
	 * IND_VALIDADO is written as 1 or 0, so this sum counts the validated rows among those
	 * matching.
	 */
	public static double sumIndValidado(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where,"IND_VALIDADO");
	}

	public boolean isNullIndValidado() {
		return (__flagsNul&128L)!=0;
	}


	public String getDesComentario() {
		if (desComentario==null) return "";
		if (desComentario.equals("null")) return "";
		return desComentario;
	}

	public void setDesComentario(String _desComentario) {
		desComentario=_desComentario;

		__flagsMod=(short)(__flagsMod|256L);
		__flagsNul=(short)((desComentario==null)?(__flagsNul|256L):(__flagsNul&0xFFFFFFFFFFFFFEFFL));
	}

	public void setNullDesComentario() {
		desComentario=null;

		__flagsMod=(short)(__flagsMod|256L);
		__flagsNul=(short)(__flagsNul|256L);
	}

	public boolean isNullDesComentario() {
		return (__flagsNul&256L)!=0;
	}


	/**
	 * Builds a separate instance by replaying each value through the public setters, so the copy's
	 * null bits mirror this one and every column is marked modified in the copy, ready for insert.
	 */
	public CenopeProdValHist copy() {
		CenopeProdValHist newObj=new CenopeProdValHist();

		if ((__flagsNul&1L)!=0) newObj.setNullIdProdValHist();
		else newObj.setIdProdValHist(getIdProdValHist());

		// Strings pass through the getter, so a stored literal "null" reaches the copy as an empty
		// string.
		if ((__flagsNul&2L)!=0) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());

		// Uses the extended setter so the time part of FEC_HOR_ACT is kept in the copy.
		if ((__flagsNul&4L)!=0) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());

		if ((__flagsNul&8L)!=0) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());

		if ((__flagsNul&16L)!=0) newObj.setNullFecHorValTs();
		else newObj.setFecHorValTs(getFecHorValTs());

		if ((__flagsNul&32L)!=0) newObj.setNullFecHorModifTs();
		else newObj.setFecHorModifTs(getFecHorModifTs());

		if ((__flagsNul&64L)!=0) newObj.setNullCodNodoAsociado();
		else newObj.setCodNodoAsociado(getCodNodoAsociado());

		if ((__flagsNul&128L)!=0) newObj.setNullIndValidado();
		else newObj.setIndValidado(getIndValidado());

		if ((__flagsNul&256L)!=0) newObj.setNullDesComentario();
		else newObj.setDesComentario(getDesComentario());

		return newObj;
	}

	/**
	 * Clears bits 1 through 256 one at a time; the null bits are untouched.
	 */
	protected void resetModifiedFlags() {
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFFFEL);
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFFFDL);
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFFFBL);
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFFF7L);
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFFEFL);
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFFDFL);
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFFBFL);
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFF7FL);
		__flagsMod=(short)(__flagsMod&0xFFFFFFFFFFFFFEFFL);
	}

	/**
	 * Marks every column as modified; delete calls this so the same instance can be inserted again
	 * with all of its columns.
	 */
	protected void setModifiedFlags() {
		__flagsMod=(short)(__flagsMod|1L);
		__flagsMod=(short)(__flagsMod|2L);
		__flagsMod=(short)(__flagsMod|4L);
		__flagsMod=(short)(__flagsMod|8L);
		__flagsMod=(short)(__flagsMod|16L);
		__flagsMod=(short)(__flagsMod|32L);
		__flagsMod=(short)(__flagsMod|64L);
		__flagsMod=(short)(__flagsMod|128L);
		__flagsMod=(short)(__flagsMod|256L);
	}

	/**
	 * Builds a column list and a matching placeholder list from the modified bits only, so
	 * unmodified columns take their database defaults. cFirstTime starts as a space and becomes a
	 * comma after the first item: with only bits 1 and 2 modified the columns read
	 * "ID_PROD_VAL_HIST","COD_USUARIO_ACT","OPTIMIST_LOCK" and the values ?,?,?.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns=new StringBuffer(155);
		StringBuffer strValues=new StringBuffer(27);
		char cFirstTime=' ';

		if ((__flagsMod&1L)!=0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');strColumns.append("ID_PROD_VAL_HIST");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ((__flagsMod&2L)!=0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');strColumns.append("COD_USUARIO_ACT");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ((__flagsMod&4L)!=0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');strColumns.append("FEC_HOR_ACT");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		// Bit 8, the lock, is skipped here because OPTIMIST_LOCK is always appended last with a
		// fixed value.
		if ((__flagsMod&16L)!=0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');strColumns.append("FEC_HOR_VAL_TS");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ((__flagsMod&32L)!=0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');strColumns.append("FEC_HOR_MODIF_TS");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ((__flagsMod&64L)!=0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');strColumns.append("COD_NODO_ASOCIADO");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ((__flagsMod&128L)!=0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');strColumns.append("IND_VALIDADO");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		if ((__flagsMod&256L)!=0) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');strColumns.append("DES_COMENTARIO");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime=',';
		}

		strColumns.append(cFirstTime);
		strColumns.append('\"');strColumns.append("OPTIMIST_LOCK");strColumns.append('\"');
		strValues.append(cFirstTime);strValues.append('?');
		cFirstTime=',';

		// 44 is the length of the fixed text appended around the two lists (33 + 10 + 1), so the
		// buffer does not need to grow.
		StringBuffer strSentence=new StringBuffer(44+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROD_VAL_HIST(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps=null;
		int iIndex=1;

		try {
			ps=_connection.prepareStatement(strSentence.toString());


			// Parameters must be bound in exactly the order the columns were appended above;
			// iIndex advances only for columns that were included.
			if ((__flagsMod&1L)!=0) {
				if ((__flagsNul&1L)!=0) ps.setNull(iIndex,Types.NUMERIC);
				else {
					ps.setLong(iIndex,idProdValHist);
				}
				iIndex++;
			}

			if ((__flagsMod&2L)!=0) {
				if ((__flagsNul&2L)!=0) ps.setNull(iIndex,Types.VARCHAR);
				else {
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}

			if ((__flagsMod&4L)!=0) {
				if ((__flagsNul&4L)!=0) ps.setNull(iIndex,Types.DATE);
				else {
					// The date is bound as a Timestamp built from its milliseconds, so any time
					// part kept by setFecHorActExtended is sent as well.
					ps.setTimestamp( iIndex,new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}

			if ((__flagsMod&16L)!=0) {
				if ((__flagsNul&16L)!=0) ps.setNull(iIndex,Types.TIMESTAMP);
				else {
					ps.setTimestamp(iIndex,fecHorValTs);
				}
				iIndex++;
			}

			if ((__flagsMod&32L)!=0) {
				if ((__flagsNul&32L)!=0) ps.setNull(iIndex,Types.TIMESTAMP);
				else {
					ps.setTimestamp(iIndex,fecHorModifTs);
				}
				iIndex++;
			}

			if ((__flagsMod&64L)!=0) {
				if ((__flagsNul&64L)!=0) ps.setNull(iIndex,Types.VARCHAR);
				else {
					ps.setString(iIndex,codNodoAsociado);
				}
				iIndex++;
			}

			if ((__flagsMod&128L)!=0) {
				// The flag is stored as a number: 1 for true and 0 for false.
				if ((__flagsNul&128L)!=0) ps.setNull(iIndex,Types.NUMERIC);
				else if (indValidado) ps.setInt(iIndex,1);
				else ps.setInt(iIndex,0);;
				iIndex++;
			}

			if ((__flagsMod&256L)!=0) {
				if ((__flagsNul&256L)!=0) ps.setNull(iIndex,Types.VARCHAR);
				else {
					ps.setString(iIndex,desComentario);
				}
				iIndex++;
			}

			// A new row always starts with lock 1, and the in-memory value is set to match so a
			// later update or delete finds the row.
			ps.setLong(iIndex,1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) ps.close();
		}

		// Reached only after executeUpdate succeeds; on an exception the modified bits stay set,
		// so the same insert can be tried again.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Writes every column in SQL_INSERT_ALL order regardless of the modified bits, choosing
	 * between NULL and the field value from the null bits alone.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul&1L)!=0) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setLong(iIndex,idProdValHist);
			iIndex++;

			if ((__flagsNul&2L)!=0) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,codUsuarioAct);
			iIndex++;

			if ((__flagsNul&4L)!=0) ps.setNull(iIndex,Types.DATE);
			else ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
			iIndex++;

			if ((__flagsNul&16L)!=0) ps.setNull(iIndex,Types.TIMESTAMP);
			else ps.setTimestamp(iIndex,new Timestamp(fecHorValTs.getTime()));
			iIndex++;

			if ((__flagsNul&32L)!=0) ps.setNull(iIndex,Types.TIMESTAMP);
			else ps.setTimestamp(iIndex,new Timestamp(fecHorModifTs.getTime()));
			iIndex++;

			if ((__flagsNul&64L)!=0) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,codNodoAsociado);
			iIndex++;

			if ((__flagsNul&128L)!=0) ps.setNull(iIndex,Types.NUMERIC);
			else ps.setInt(iIndex,(indValidado==true ? 1 : 0));
			iIndex++;

			if ((__flagsNul&256L)!=0) ps.setNull(iIndex,Types.VARCHAR);
			else ps.setString(iIndex,desComentario);
			iIndex++;

			ps.setLong(iIndex,1);
			setOptimistLock(1);
			iIndex++;
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) ps.close();
		}

		resetModifiedFlags();

		return true;
	}

	/**
	 * Builds SET items only for modified columns, always adds OPTIMIST_LOCK, and matches the row
	 * by the id and lock held in memory. Returns true without touching the database when nothing
	 * is modified, and throws GcgcCorruptedRegisterException when no row matches, which happens
	 * when the stored lock differs from the one held here.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		StringBuffer strSet=new StringBuffer(173);
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		long lNextOptimistLock=1;

		if ((__flagsMod&1L)!=0) {
			strSet.append(cFirstTime);
			strSet.append("ID_PROD_VAL_HIST");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;

		}

		if ((__flagsMod&2L)!=0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;

		}

		if ((__flagsMod&4L)!=0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;

		}

		if ((__flagsMod&16L)!=0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_VAL_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;

		}

		if ((__flagsMod&32L)!=0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_MODIF_TS");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;

		}

		if ((__flagsMod&64L)!=0) {
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;

		}

		if ((__flagsMod&128L)!=0) {
			strSet.append(cFirstTime);
			strSet.append("IND_VALIDADO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;

		}

		if ((__flagsMod&256L)!=0) {
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;

		}


		// The lock is always set, but it does not count toward hasColumnToUpdate, so the lock
		// alone never triggers an update.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {
			// 77 is the fixed prefix (32 characters) plus the two WHERE fragments (25 and 20).
			StringBuffer strSentence=new StringBuffer(77+strSet.length());
			strSentence.append("UPDATE CENOPE_PROD_VAL_HIST SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PROD_VAL_HIST=?");
			strSentence.append(" AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate=null;
			//UPDATE STATEMENT
			int iIndex=1;

			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());

				if ((__flagsMod&1L)!=0) {
					if ((__flagsNul&1L)!=0) psUpdate.setNull(iIndex,Types.NUMERIC);
					else {
						psUpdate.setLong(iIndex,idProdValHist);
					}
					iIndex++;
				}

				if ((__flagsMod&2L)!=0) {
					if ((__flagsNul&2L)!=0) psUpdate.setNull(iIndex,Types.VARCHAR);
					else {
						psUpdate.setString(iIndex,codUsuarioAct);
					}
					iIndex++;
				}

				if ((__flagsMod&4L)!=0) {
					if ((__flagsNul&4L)!=0) psUpdate.setNull(iIndex,Types.DATE);
					else {
						psUpdate.setTimestamp( iIndex,new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}

				if ((__flagsMod&16L)!=0) {
					if ((__flagsNul&16L)!=0) psUpdate.setNull(iIndex,Types.TIMESTAMP);
					else {
						psUpdate.setTimestamp(iIndex,fecHorValTs);
					}
					iIndex++;
				}

				if ((__flagsMod&32L)!=0) {
					if ((__flagsNul&32L)!=0) psUpdate.setNull(iIndex,Types.TIMESTAMP);
					else {
						psUpdate.setTimestamp(iIndex,fecHorModifTs);
					}
					iIndex++;
				}

				if ((__flagsMod&64L)!=0) {
					if ((__flagsNul&64L)!=0) psUpdate.setNull(iIndex,Types.VARCHAR);
					else {
						psUpdate.setString(iIndex,codNodoAsociado);
					}
					iIndex++;
				}

				if ((__flagsMod&128L)!=0) {
					if ((__flagsNul&128L)!=0) psUpdate.setNull(iIndex,Types.NUMERIC);
					else if (indValidado) psUpdate.setInt(iIndex,1);
					else psUpdate.setInt(iIndex,0);;
					iIndex++;
				}

				if ((__flagsMod&256L)!=0) {
					if ((__flagsNul&256L)!=0) psUpdate.setNull(iIndex,Types.VARCHAR);
					else {
						psUpdate.setString(iIndex,desComentario);
					}
					iIndex++;
				}

				// El bloqueo optimista rota entre 1 y 99
				if (optimistLock<99) lNextOptimistLock=optimistLock+1;
				else lNextOptimistLock=1;
				// For example, a loaded lock of 98 writes 99, and 99 wraps to 1; the new value
				// fills the SET placeholder and the old one fills the WHERE.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				// The two WHERE placeholders come after all SET values and use the id and lock
				// currently in memory.
				psUpdate.setLong(iIndex,idProdValHist);
				iIndex++;
				psUpdate.setLong(iIndex,optimistLock);
				if (psUpdate.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROD_VAL_HIST");
			}
			finally {
				if (psUpdate!=null) psUpdate.close();
			}

			// Reached only when a row was updated, so the in-memory lock now equals the stored one
			// for the next update or delete.
			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();

		}
		return true;

	}

	/**
	 * Deletes by id and the in-memory lock; a mismatched lock or a missing row gives zero rows and
	 * GcgcCorruptedRegisterException. The null bits are not consulted, so a NULL id is sent as 0.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex,idProdValHist);
			iIndex++;
			ps.setLong(iIndex,optimistLock);
			if (ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROD_VAL_HIST");
		}
		finally {
			if (ps!=null) ps.close();
		}

		setModifiedFlags();

		return true;
	}

	/**
	 * Returns the row with the given id as a fully loaded, unmodified instance, or null when no
	 * row has that id.
	 */
	public static CenopeProdValHist read(Connection _connection, long _idProdValHist) throws SQLException {
		CenopeProdValHist refCenopeProdValHist=new CenopeProdValHist();
		PreparedStatement ps=null;
		ResultSet rs=null;
		int iIndex=1;

		ps=_connection.prepareStatement(SQL_READ);

		ps.setLong(iIndex,_idProdValHist);

		iIndex++;
		rs =ps.executeQuery();
		if (rs.next()) refCenopeProdValHist.loadResultSet(rs);
		else refCenopeProdValHist=null;
		// Under JDBC, closing the statement also closes its result set.
		ps.close();
		return refCenopeProdValHist;
	}

	/**
	 * Copies the row at the cursor's current position, setting each null bit from wasNull right
	 * after its column is read, then clears the modified bits so a later update writes only later
	 * changes.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idProdValHist =_rs.getLong("ID_PROD_VAL_HIST");
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|1L):(__flagsNul&0xFFFFFFFFFFFFFFFEL));

		codUsuarioAct =_rs.getString("COD_USUARIO_ACT");
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|2L):(__flagsNul&0xFFFFFFFFFFFFFFFDL));

		// getDate is read a second time for the copy, so wasNull below reflects the last read of
		// this column in either branch.
		if (_rs.getDate("FEC_HOR_ACT")!=null) fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else fecHorAct=null;
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|4L):(__flagsNul&0xFFFFFFFFFFFFFFFBL));

		optimistLock =_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|8L):(__flagsNul&0xFFFFFFFFFFFFFFF7L));

		if (_rs.getTimestamp("FEC_HOR_VAL_TS")!=null) fecHorValTs=_rs.getTimestamp("FEC_HOR_VAL_TS");
		else fecHorValTs=null;
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|16L):(__flagsNul&0xFFFFFFFFFFFFFFEFL));

		if (_rs.getTimestamp("FEC_HOR_MODIF_TS")!=null) fecHorModifTs=_rs.getTimestamp("FEC_HOR_MODIF_TS");
		else fecHorModifTs=null;
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|32L):(__flagsNul&0xFFFFFFFFFFFFFFDFL));

		codNodoAsociado =_rs.getString("COD_NODO_ASOCIADO");
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|64L):(__flagsNul&0xFFFFFFFFFFFFFFBFL));

		// getBoolean maps the stored 1 or 0 back to true or false.
		indValidado =_rs.getBoolean("IND_VALIDADO");
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|128L):(__flagsNul&0xFFFFFFFFFFFFFF7FL));

		desComentario =_rs.getString("DES_COMENTARIO");
		__flagsNul=(short)((_rs.wasNull())?(__flagsNul|256L):(__flagsNul&0xFFFFFFFFFFFFFEFFL));


		resetModifiedFlags();
	}

	/**
	 * _where and _sort are placed verbatim after WHERE and ORDER BY, and null or blank text omits
	 * that clause. Every matching row is loaded eagerly into the returned Vector, which is empty
	 * when no row matches.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_PROD_VAL_HIST ";
		if (_where!=null && _where.trim().length()>0) query=query+"WHERE "+_where+" ";
		if (_sort!=null && _sort.trim().length()>0) query=query+" ORDER BY "+_sort+" ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		Vector myCenopeProdValHistes=new Vector();

		while (ls_rs.next()) {
			CenopeProdValHist myCenopeProdValHist=new CenopeProdValHist();
			myCenopeProdValHist.loadResultSet(ls_rs);
			myCenopeProdValHistes.addElement(myCenopeProdValHist);
		}

		ls_rs.close();

		myStatement.close();
		return myCenopeProdValHistes;
	}

	/**
	 * Runs the same query as search, but rows are loaded one at a time as the iterator advances;
	 * the statement stays open until the caller calls close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query="SELECT * FROM CENOPE_PROD_VAL_HIST ";
		if (_where!=null && _where.trim().length()>0) query=query+"WHERE "+_where+" ";
		if (_sort!=null && _sort.trim().length()>0) query=query+" ORDER BY "+_sort+" ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ISQLIterator itCenopeProdValHistes=new SQLIterator(ls_rs);

		return itCenopeProdValHistes;
	}

	/**
	 * COUNT(*) always yields exactly one row, so next() is called without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_VAL_HIST ";
		long ll_recordCount=0;

		if (_where!=null && _where.trim().length()>0) query=query+"WHERE "+_where+" ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * The column name and WHERE text are placed verbatim; SUM over no matching rows returns SQL
	 * NULL, which getDouble reports as 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PROD_VAL_HIST ";
		double ld_sumatory=0.0;

		if (_where!=null && _where.trim().length()>0) query=query+"WHERE "+_where+" ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory=ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Applies the aggregate named by _function to a column. BigDecimal results become Double,
	 * Timestamp results become java.sql.Date with the same milliseconds, and other types pass
	 * through; the result is null when no row comes back or the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PROD_VAL_HIST ";
		Object obj_result=null;

		if (_where!=null && _where.trim().length()>0) query=query+"WHERE "+_where+" ";

		Statement myStatement=_connection.createStatement();
		ResultSet ls_rs=myStatement.executeQuery(query);
		if (ls_rs.next()) {
			obj_result=ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp) obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PROD_VAL_HIST on the given connection and stores
	 * it through setIdProdValHist, which marks the id modified and non-null so that insert
	 * includes it.
	 */
	public void newId(Connection _connection) throws SQLException {
			setIdProdValHist(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PROD_VAL_HIST",this.getClass().getName(),_connection));
	}

	/**
	 * Borrows a pooled connection for the sequence call and returns it to the pool even when the
	 * call fails.
	 */
	public void newId() throws SQLException {
			Pool refPool=Pool.getInstance();
			Connection conn=null;

			try {
				conn=refPool.getConnection();
				newId(conn);
			}
			finally {
				if (conn!=null) refPool.freeConnection(conn);
			}
	}

	/**
	 * Reads one row ahead: ne records whether the cursor sits on a row not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moves to the first row during construction, so hasNext is already correct before the
			// first next call.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then advances the cursor; once the rows run out it throws
		 * NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeProdValHist myCenopeProdValHist=new CenopeProdValHist();
				myCenopeProdValHist.loadResultSet(rs);
				ne = rs.next();
				return myCenopeProdValHist;
			}
			else throw new NoSuchElementException();
		}

		/**
		 * Closes the result set and the statement that produced it, releasing what searchIterator
		 * left open.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}

}
