/*
 * Maps one row of the CENOPE_PROD_VALIDACION table to an object and runs its insert, update,
 * delete, read and aggregate queries through JDBC. Two byte masks give each column one bit: one
 * bit says the field holds SQL NULL, the other says it changed since the last load or write. The
 * setters keep both masks current, insert and update build their column lists from the changed
 * bits, and loadResultSet, insert and update clear those bits again. OPTIMIST_LOCK acts as a
 * version counter: inserts store 1, each update moves it forward while matching the old value in
 * its WHERE clause, and delete also matches it. Static searches turn rows into objects through
 * loadResultSet, and newId fills the key from a named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.ResultSet;

public class CenopeProdValidacion {
	
	// SQL Prepared Statements
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROD_VALIDACION(ID_PROD_VALIDACION,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_VAL_TS,COD_NODO_ASOCIADO,IND_VALIDADO,DES_COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
	/**
	 * Both the key and the lock must match, so a row whose lock has moved on since this object was
	 * loaded is not deleted and delete reports zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PROD_VALIDACION WHERE ID_PROD_VALIDACION=? AND OPTIMIST_LOCK=?";
	/**
	 * Used by read to fetch a single row by primary key; the selected columns are then mapped by
	 * name in loadResultSet.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PROD_VALIDACION WHERE ID_PROD_VALIDACION=?";

	/**
	 * Primary key and the column the update and delete WHERE clauses match on; newId fills it from
	 * a sequence.
	 */
	private long            idProdValidacion                          ;
	private String          codUsuarioAct                             ;
	private java.sql.Date      fecHorAct                               ; // Guarda Fecha y Hora
	/**
	 * Version counter checked by update and delete; after any write by this class it lies between
	 * 1 and 99.
	 */
	private long            optimistLock                              ;
	private java.sql.Timestamp fecHorValTs                            ; // Guarda Fecha Hora Minuto Segundo y milisegundos
	private String          codNodoAsociado                           ;
	private boolean         indValidado                               ;
	private String          desComentario                             ;

		/**
		 * Bit map for both masks: 0x1 id, 0x2 codUsuarioAct, 0x4 fecHorAct, 0x8 optimistLock, 0x10
		 * fecHorValTs, 0x20 codNodoAsociado, 0x40 indValidado, 0x80 desComentario. Because it
		 * starts with every bit set, a new object reports all columns null until a setter or
		 * loadResultSet clears a bit.
		 */
		private byte __flagsNul                                             = (byte)0xFF; //C/bit indica si es null
				/**
				 * Starts with no bits set, so inserting a new object with no setters called writes
				 * only OPTIMIST_LOCK.
				 */
				private byte __flagsMod                                             = 0x00; //C/bit indica si fue modificado

public long getIdProdValidacion() { return idProdValidacion; }
/**
 * Sets the changed bit and clears the null bit; a primitive column only becomes NULL through its
 * setNull method.
 */
public void setIdProdValidacion(long _idProdValidacion) {
	this.idProdValidacion = _idProdValidacion;
				__flagsMod |= 0x1;
		__flagsNul &= ~0x1;
}
/**
 * The stored 0 is only a placeholder; insert and update check the null bit and bind SQL NULL
 * instead of this value.
 */
public void setNullIdProdValidacion() {
	this.idProdValidacion = 0;
				__flagsMod |= 0x1;
		__flagsNul |= 0x1;
}
/**
 * Adds up the column over the rows that match _where; see sumByCriteria for how the clause and an
 * empty result are handled.
 */
public static double sumIdProdValidacion(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
	return sumByCriteria(_connection, _where, "ID_PROD_VALIDACION");
}
public boolean isNullIdProdValidacion() { return (__flagsNul & 0x1) != 0; }

public String getCodUsuarioAct() {
	if (codUsuarioAct == null) return ""; // Si es nulo que regrese Vacio.
	if (codUsuarioAct.equals("null")) return ""; // Si contiene la palabra "null" enviar vacio.
	return codUsuarioAct; // No es nulo.
}
public void setCodUsuarioAct(String _codUsuarioAct) {
	this.codUsuarioAct = _codUsuarioAct;
				__flagsMod |= 0x2;
			// Passing null here marks the column null exactly as setNullCodUsuarioAct does.
			if (codUsuarioAct == null) __flagsNul |= 0x2;
		else __flagsNul &= ~0x2;
}
public void setNullCodUsuarioAct() {
	this.codUsuarioAct = null;
				__flagsMod |= 0x2;
		__flagsNul |= 0x2;
}
public boolean isNullCodUsuarioAct() { return (__flagsNul & 0x2) != 0; }

public java.sql.Date getFecHorAct() { return this.fecHorAct; }
public void setFecHorAct(java.sql.Date _fecHorAct) {
	// The value is passed through SQLLanguageHelper.simpleDateWithoutTime, whereas
	// setFecHorActExtended stores the argument as given; both update the same two bits.
	this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
				__flagsMod |= 0x4;
			if (fecHorAct == null) __flagsNul |= 0x4;
		else __flagsNul &= ~0x4;
}
public void setFecHorActExtended(java.sql.Date _fecHorAct) {
	this.fecHorAct = _fecHorAct;
				__flagsMod |= 0x4;
			if (fecHorAct == null) __flagsNul |= 0x4;
		else __flagsNul &= ~0x4;
}
public void setNullFecHorAct() {
	this.fecHorAct = null;
				__flagsMod |= 0x4;
		__flagsNul |= 0x4;
}
public boolean isNullFecHorAct() { return (__flagsNul & 0x4) != 0; }

public long getOptimistLock() { return optimistLock; }
/**
 * insert and update also call this after a successful write to record the new lock value.
 */
public void setOptimistLock(long _optimistLock) {
	this.optimistLock = _optimistLock;
				__flagsMod |= 0x8;
		__flagsNul &= ~0x8;
}
public void setNullOptimistLock() {
	this.optimistLock = 0;
				__flagsMod |= 0x8;
		__flagsNul |= 0x8;
}
public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
}
public boolean isNullOptimistLock() { return (__flagsNul & 0x8) != 0; }

public java.sql.Timestamp getFecHorValTs() { return fecHorValTs; }
public void setFecHorValTs(java.sql.Timestamp _fecHorValTs) {
	this.fecHorValTs = _fecHorValTs;
				__flagsMod |= 0x10;
			if (fecHorValTs == null) __flagsNul |= 0x10;
		else __flagsNul &= ~0x10;
}
public void setNullFecHorValTs() {
	this.fecHorValTs = null;
				__flagsMod |= 0x10;
		__flagsNul |= 0x10;
}
public boolean isNullFecHorValTs() { return (__flagsNul & 0x10) != 0; }

public String getCodNodoAsociado() {
	if (codNodoAsociado == null) return ""; // Si es nulo que regrese Vacio.
	if (codNodoAsociado.equals("null")) return ""; // Si contiene la palabra "null" enviar vacio.
	return codNodoAsociado; // No es nulo.
}
public void setCodNodoAsociado(String _codNodoAsociado) {
	this.codNodoAsociado = _codNodoAsociado;
				__flagsMod |= 0x20;
			if (codNodoAsociado == null) __flagsNul |= 0x20;
		else __flagsNul &= ~0x20;
}
public void setNullCodNodoAsociado() {
	this.codNodoAsociado = null;
				__flagsMod |= 0x20;
		__flagsNul |= 0x20;
}
public boolean isNullCodNodoAsociado() { return (__flagsNul & 0x20) != 0; }

/**
 * Returns false for a NULL column as well, so isNullIndValidado is the only way to tell the two
 * apart.
 */
public boolean getIndValidado() { return indValidado; }
public void setIndValidado(boolean _indValidado) {
	this.indValidado = _indValidado;
				__flagsMod |= 0x40;
		__flagsNul &= ~0x40;
}
public void setNullIndValidado() {
	this.indValidado = false;
				__flagsMod |= 0x40;
		__flagsNul |= 0x40;
}
public static double sumIndValidado(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
	return sumByCriteria(_connection, _where, "IND_VALIDADO");
}
public boolean isNullIndValidado() { return (__flagsNul & 0x40) != 0; }

public String getDesComentario() {
	if (desComentario == null) return ""; // Si es nulo que regrese Vacio.
	if (desComentario.equals("null")) return ""; // Si contiene la palabra "null" enviar vacio.
	return desComentario; // No es nulo.
}
public void setDesComentario(String _desComentario) {
	this.desComentario = _desComentario;
				__flagsMod |= 0x80;
			if (desComentario == null) __flagsNul |= 0x80;
		else __flagsNul &= ~0x80;
}
public void setNullDesComentario() {
	this.desComentario = null;
				__flagsMod |= 0x80;
		__flagsNul |= 0x80;
}
public boolean isNullDesComentario() { return (__flagsNul & 0x80) != 0; }

/**
 * Creates a copy of the current object.
 * @return A copy of the current object.
 */
public CenopeProdValidacion copy() {
	// Every field goes through a setter or setNull, so the copy ends with all eight changed bits
	// set and an insert of it writes every column. String fields are read through their getters,
	// so a field holding the text "null" is copied as "".
	CenopeProdValidacion newObj = new CenopeProdValidacion();
			if ((__flagsNul & 0x1) != 0) newObj.setNullIdProdValidacion();
		else newObj.setIdProdValidacion(getIdProdValidacion());
			if ((__flagsNul & 0x2) != 0) newObj.setNullCodUsuarioAct();
		else newObj.setCodUsuarioAct(getCodUsuarioAct());
			// setFecHorActExtended is used so the copy keeps the stored value exactly as it is.
			if ((__flagsNul & 0x4) != 0) newObj.setNullFecHorAct();
		else newObj.setFecHorActExtended(getFecHorAct());
			if ((__flagsNul & 0x8) != 0) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
			if ((__flagsNul & 0x10) != 0) newObj.setNullFecHorValTs();
		else newObj.setFecHorValTs(getFecHorValTs());
			if ((__flagsNul & 0x20) != 0) newObj.setNullCodNodoAsociado();
		else newObj.setCodNodoAsociado(getCodNodoAsociado());
			if ((__flagsNul & 0x40) != 0) newObj.setNullIndValidado();
		else newObj.setIndValidado(getIndValidado());
			if ((__flagsNul & 0x80) != 0) newObj.setNullDesComentario();
		else newObj.setDesComentario(getDesComentario());
	return newObj;
}

/**
 * Clears all eight bits, leaving the mask at zero; called after a successful write or a load.
 */
protected void resetModifiedFlags() {
				__flagsMod &= (byte) ~0x1;
				__flagsMod &= (byte) ~0x2;
				__flagsMod &= (byte) ~0x4;
				__flagsMod &= (byte) ~0x8;
				__flagsMod &= (byte) ~0x10;
				__flagsMod &= (byte) ~0x20;
				__flagsMod &= (byte) ~0x40;
				__flagsMod &= (byte) ~0x80;
	}

/**
 * Marks every column as changed; delete calls this so the same object can be inserted again with
 * all of its values.
 */
protected void setModifiedFlags() {
				__flagsMod |= (byte) 0x1;
				__flagsMod |= (byte) 0x2;
				__flagsMod |= (byte) 0x4;
				__flagsMod |= (byte) 0x8;
				__flagsMod |= (byte) 0x10;
				__flagsMod |= (byte) 0x20;
				__flagsMod |= (byte) 0x40;
				__flagsMod |= (byte) 0x80;
	}

/**
 * Builds an INSERT naming only the columns whose changed bit is set, in bit order, with
 * OPTIMIST_LOCK always last. For example, if only the id and comment were set, the statement reads
 * INSERT INTO CENOPE_PROD_VALIDACION( "ID_PROD_VALIDACION","DES_COMENTARIO","OPTIMIST_LOCK")
 * VALUES ( ?,?,?) and binds indices 1 to 3.
 */
public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
	// Prepare "Values" portion SQL sentence
	StringBuffer strColumns = new StringBuffer(138);
	StringBuffer strValues = new StringBuffer(24);

	// Holds a space before the first column and a comma before each later one, so the lists need
	// no trimming afterwards.
	char cFirstTime = ' ';

				if ((__flagsMod & 0x1) != 0) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("ID_PROD_VALIDACION");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
				if ((__flagsMod & 0x2) != 0) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_USUARIO_ACT");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
				if ((__flagsMod & 0x4) != 0) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("FEC_HOR_ACT");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
				if ((__flagsMod & 0x10) != 0) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("FEC_HOR_VAL_TS");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
				if ((__flagsMod & 0x20) != 0) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("COD_NODO_ASOCIADO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
				if ((__flagsMod & 0x40) != 0) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("IND_VALIDADO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
				if ((__flagsMod & 0x80) != 0) {
				strColumns.append(cFirstTime);
				strColumns.append('"');
				strColumns.append("DES_COMENTARIO");
				strColumns.append('"');
				strValues.append(cFirstTime);
				strValues.append('?');
				cFirstTime = ',';
			}
		
	// Appended regardless of bit 0x8, so the column list is never empty and the lock placeholder
	// is always the final index.
	strColumns.append(cFirstTime);
	strColumns.append('"');
	strColumns.append("OPTIMIST_LOCK");
	strColumns.append('"');
	strValues.append(cFirstTime);
	strValues.append('?');
	cFirstTime = ',';

	StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
	strSentence.append("INSERT INTO CENOPE_PROD_VALIDACION(");
	strSentence.append(strColumns);
	strSentence.append(") VALUES (");
	strSentence.append(strValues);
	strSentence.append(")");

	java.sql.PreparedStatement ps = null;
	// Values must be bound in the same bit order the columns were appended, or placeholders would
	// get the wrong column's value.
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(strSentence.toString());

				if ((__flagsMod & 0x1) != 0) {
		if ((__flagsNul & 0x1) != 0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
		else ps.setLong(iIndex,idProdValidacion);
		iIndex++;
	}
		
				if ((__flagsMod & 0x2) != 0) {
		if ((__flagsNul & 0x2) != 0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,codUsuarioAct);
		iIndex++;
	}
		
				if ((__flagsMod & 0x4) != 0) {
		if ((__flagsNul & 0x4) != 0) ps.setNull(iIndex,java.sql.Types.DATE);
		else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
		iIndex++;
	}
		
				if ((__flagsMod & 0x10) != 0) {
		if ((__flagsNul & 0x10) != 0) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
		else ps.setTimestamp(iIndex,fecHorValTs);
		iIndex++;
	}
		
				if ((__flagsMod & 0x20) != 0) {
		if ((__flagsNul & 0x20) != 0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,codNodoAsociado);
		iIndex++;
	}
		
				if ((__flagsMod & 0x40) != 0) {
		if ((__flagsNul & 0x40) != 0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
		else if (indValidado) ps.setInt(iIndex,1);
		else ps.setInt(iIndex,0);
		iIndex++;
	}
		
				if ((__flagsMod & 0x80) != 0) {
		if ((__flagsNul & 0x80) != 0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,desComentario);
		iIndex++;
	}
		
		// The new row's lock is always 1, and the field is set to match so a later update or
		// delete on this object finds the row.
		ps.setLong(iIndex,1);
		setOptimistLock(1);
		ps.executeUpdate();

	} finally {
		if (ps != null) ps.close();
	}

	// Reached only when executeUpdate did not throw; after a failure the changed bits remain, so a
	// retry writes the same columns.
	resetModifiedFlags();

	return true;
}

/**
 * Binds all eight placeholders of SQL_INSERT_ALL in its column order, using only the null bits;
 * the changed bits play no part in the statement.
 */
public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
	java.sql.PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(SQL_INSERT_ALL);
		if ((__flagsNul & 0x1) != 0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
		else ps.setLong(iIndex,idProdValidacion);
		iIndex++;
		if ((__flagsNul & 0x2) != 0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,codUsuarioAct);
		iIndex++;
		if ((__flagsNul & 0x4) != 0) ps.setNull(iIndex,java.sql.Types.DATE);
		else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
		iIndex++;
		if ((__flagsNul & 0x10) != 0) ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
		else ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorValTs.getTime()));
		iIndex++;
		if ((__flagsNul & 0x20) != 0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,codNodoAsociado);
		iIndex++;
		if ((__flagsNul & 0x40) != 0) ps.setNull(iIndex,java.sql.Types.NUMERIC);
		else ps.setInt(iIndex,indValidado ? 1 : 0);
		iIndex++;
		if ((__flagsNul & 0x80) != 0) ps.setNull(iIndex,java.sql.Types.VARCHAR);
		else ps.setString(iIndex,desComentario);
		iIndex++;
		ps.setLong(iIndex,1);
		setOptimistLock(1);
		ps.executeUpdate();

	} finally {
		if (ps != null) ps.close();
	}

	resetModifiedFlags();

	return true;

}

/**
 * Builds an UPDATE whose SET list holds the changed columns plus OPTIMIST_LOCK, and whose WHERE
 * clause matches the key and the current lock value.
 */
public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
	StringBuffer strSet = new StringBuffer(154);
	char cFirstTime = ' ';
	boolean hasColumnToUpdate = false;

	// Only meaningful when an update runs; it is recomputed from optimistLock before binding.
	long lNextOptimistLock = 1L;

				if ((__flagsMod & 0x1) != 0) {
			strSet.append(cFirstTime);
			strSet.append("ID_PROD_VALIDACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
				if ((__flagsMod & 0x2) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
				if ((__flagsMod & 0x4) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
				if ((__flagsMod & 0x10) != 0) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_VAL_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
				if ((__flagsMod & 0x20) != 0) {
			strSet.append(cFirstTime);
			strSet.append("COD_NODO_ASOCIADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
				if ((__flagsMod & 0x40) != 0) {
			strSet.append(cFirstTime);
			strSet.append("IND_VALIDADO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
				if ((__flagsMod & 0x80) != 0) {
			strSet.append(cFirstTime);
			strSet.append("DES_COMENTARIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		
	strSet.append(cFirstTime);
	strSet.append("OPTIMIST_LOCK");
	strSet.append("=?");

	// When no column is marked changed, no statement runs, the lock stays the same and the method
	// still returns true.
	if (hasColumnToUpdate) {
		StringBuffer strSentence = new StringBuffer(81+strSet.length());
		strSentence.append("UPDATE CENOPE_PROD_VALIDACION SET ");
		strSentence.append(strSet);
		strSentence.append(" WHERE ID_PROD_VALIDACION=? AND OPTIMIST_LOCK=?");

		java.sql.PreparedStatement psUpdate = null;
		int iIndex = 1;
		try {
			psUpdate = _connection.prepareStatement(strSentence.toString());

				if ((__flagsMod & 0x1) != 0) {
				if ((__flagsNul & 0x1) != 0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				else psUpdate.setLong(iIndex,idProdValidacion);
				iIndex++;
			}
		
				if ((__flagsMod & 0x2) != 0) {
				if ((__flagsNul & 0x2) != 0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else psUpdate.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
		
				if ((__flagsMod & 0x4) != 0) {
				if ((__flagsNul & 0x4) != 0) psUpdate.setNull(iIndex,java.sql.Types.DATE);
				else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
		
				if ((__flagsMod & 0x10) != 0) {
				if ((__flagsNul & 0x10) != 0) psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
				else psUpdate.setTimestamp(iIndex,fecHorValTs);
				iIndex++;
			}
		
				if ((__flagsMod & 0x20) != 0) {
				if ((__flagsNul & 0x20) != 0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else psUpdate.setString(iIndex,codNodoAsociado);
				iIndex++;
			}
		
				if ((__flagsMod & 0x40) != 0) {
				if ((__flagsNul & 0x40) != 0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
				else if (indValidado) psUpdate.setInt(iIndex,1);
				else psUpdate.setInt(iIndex,0);
				iIndex++;
			}
		
				if ((__flagsMod & 0x80) != 0) {
				if ((__flagsNul & 0x80) != 0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
				else psUpdate.setString(iIndex,desComentario);
				iIndex++;
			}
		
		// The counter runs 1 to 99 and wraps, for example lock 5 becomes 6 while lock 99 becomes
		// 1.
		if (optimistLock < 99) {
			lNextOptimistLock = optimistLock + 1;
		} else {
			lNextOptimistLock = 1L;
		}
		psUpdate.setLong(iIndex,lNextOptimistLock);
		iIndex++;

		// The WHERE placeholders follow the SET values: first the key, then the lock value this
		// object was loaded or last written with.
		psUpdate.setLong(iIndex,idProdValidacion);
		iIndex++;

		psUpdate.setLong(iIndex,optimistLock);

		// Zero rows means no row has this key with this lock, for example because another writer
		// has already moved the lock on. The exception skips the lock and flag updates, so the
		// object keeps its old state.
		if (psUpdate.executeUpdate() == 0)
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROD_VALIDACION");

		} finally {
			if (psUpdate != null) psUpdate.close();
		}

		// Stored only after the row was written, so this object's lock keeps matching the row for
		// the next update or delete.
		setOptimistLock(lNextOptimistLock);
		resetModifiedFlags();

	}
	return true;
}

/**
 * Deletes by key and current lock; zero rows raises the same exception as update and leaves the
 * flags as they were.
 */
public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
	java.sql.PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(SQL_DELETE);
		ps.setLong(iIndex,idProdValidacion);
		iIndex++;
		ps.setLong(iIndex,optimistLock);

		if (ps.executeUpdate() == 0) {
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROD_VALIDACION");
		}

	} finally {
		if (ps != null) ps.close();
	}

	// The fields keep their values and every column is marked changed, so inserting this object
	// again writes the full row.
	setModifiedFlags();

	return true;
}

/**
 * Returns null when no row has the key; otherwise the object is filled by loadResultSet and has no
 * changed bits set.
 */
public static CenopeProdValidacion read(java.sql.Connection _connection, long _idProdValidacion) throws java.sql.SQLException {
	CenopeProdValidacion refCenopeProdValidacion = new CenopeProdValidacion();

	java.sql.PreparedStatement ps = null;
	int iIndex = 1;

	ps = _connection.prepareStatement(SQL_READ);
	ps.setLong(iIndex,_idProdValidacion);
	iIndex++;

	ResultSet rs = ps.executeQuery();

	if (rs.next())
		refCenopeProdValidacion.loadResultSet(rs);
	else
		refCenopeProdValidacion = null;

	ps.close();
	return refCenopeProdValidacion;
}

/**
 * Reads each column by name, so the result set must contain all eight columns. Each null bit is
 * set from wasNull right after that column is read.
 */
public void loadResultSet(java.sql.ResultSet _rs) throws java.sql.SQLException {

	idProdValidacion = _rs.getLong("ID_PROD_VALIDACION");
	__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x1) : (__flagsNul & ~0x1));
	codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
	__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x2) : (__flagsNul & ~0x2));
		// wasNull below refers to the last getDate call, so the DATE null bit matches whether the
		// column was NULL.
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
	__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x4) : (__flagsNul & ~0x4));
	optimistLock = _rs.getLong("OPTIMIST_LOCK");
	__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x8) : (__flagsNul & ~0x8));
		if (_rs.getTimestamp("FEC_HOR_VAL_TS") != null)
			fecHorValTs = _rs.getTimestamp("FEC_HOR_VAL_TS");
		else
			fecHorValTs = null;
	__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x10) : (__flagsNul & ~0x10));
	codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
	__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x20) : (__flagsNul & ~0x20));
	// A numeric 1 or 0 in the column comes back as true or false through getBoolean.
	indValidado = _rs.getBoolean("IND_VALIDADO");
	__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x40) : (__flagsNul & ~0x40));
	desComentario = _rs.getString("DES_COMENTARIO");
	__flagsNul = (byte) (_rs.wasNull() ? (__flagsNul | 0x80) : (__flagsNul & ~0x80));
	// A freshly loaded object has nothing marked changed, so update runs no statement until a
	// setter is called.
	resetModifiedFlags();
}

/**
 * _where and _sort are placed into the SQL exactly as given, after WHERE and ORDER BY; a null or
 * blank value drops that clause. Returns an empty Vector when no rows match.
 */
public static java.util.Vector search(java.sql.Connection _connection, String _where,String _sort) throws java.sql.SQLException {
	String query = "SELECT * FROM CENOPE_PROD_VALIDACION ";
	if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" "; 
	if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY "+_sort+" "; 
	java.sql.Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	java.util.Vector myCenopeProdValidaciones = new java.util.Vector();
	while (ls_rs.next()) {
		CenopeProdValidacion myCenopeProdValidacion = new CenopeProdValidacion();
		myCenopeProdValidacion.loadResultSet(ls_rs);
		myCenopeProdValidaciones.addElement(myCenopeProdValidacion);
	}
	ls_rs.close();
	myStatement.close();
	return myCenopeProdValidaciones;
}

/**
 * Same query as search, but rows are turned into objects lazily. The statement and result set stay
 * open, and closing the returned iterator is what closes them.
 */
public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where,String _sort) throws java.sql.SQLException {
	String query = "SELECT * FROM CENOPE_PROD_VALIDACION ";
	if (_where != null && _where.trim().length() > 0) query += "WHERE "+_where+" "; 
	if (_sort != null && _sort.trim().length() > 0) query += " ORDER BY "+_sort+" "; 
	java.sql.Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);
	ISQLIterator itCenopeProdValidaciones = new SQLIterator(ls_rs);
	return itCenopeProdValidaciones;
}

/**
 * Reads one row ahead so hasNext can answer without touching the result set.
 */
protected static class SQLIterator implements ISQLIterator {
	java.sql.ResultSet rs;

	boolean ne;

	public SQLIterator(java.sql.ResultSet _rs) throws java.sql.SQLException {
		rs = _rs;
		// The first row is fetched in the constructor, so an empty result makes hasNext false from
		// the start.
		ne = rs.next();
	}

	@Override
	public boolean hasNext() throws java.sql.SQLException {
		return ne;
	}

	/**
	 * Builds the object from the current row and then advances the cursor; once the last row is
	 * used, a further call throws NoSuchElementException.
	 */
	public Object next() throws java.sql.SQLException {
		if (hasNext()) {
			CenopeProdValidacion myCenopeProdValidacion = new CenopeProdValidacion();
			myCenopeProdValidacion.loadResultSet(rs);
			ne = rs.next();
			return (myCenopeProdValidacion);
		}
		throw new java.util.NoSuchElementException();
	}

	@Override
	public void close() throws java.sql.SQLException {
		// The statement is taken from the result set before it is closed, so both can be released.
		java.sql.Statement st = rs.getStatement();
		rs.close();
		st.close();
	}
}



/**
 * Counts the rows matching _where, which is added verbatim after WHERE when it is not blank.
 */
public static long countByCriteria(java.sql.Connection _connection, String _where)
	throws java.sql.SQLException {
	String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_VALIDACION ";

	if (_where != null && _where.trim().length() > 0)
		query += "WHERE "+_where+" ";

	java.sql.Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);

	// There is only 1 row in the resultset
	ls_rs.next();
	// COUNT(*) always yields one row, so the single next call above positions on it.
	long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

	ls_rs.close();
	myStatement.close();

	return ll_recordCount;	
}

/**
 * _columnName is put into SUM as given. When no rows match, SUM is NULL and getDouble returns 0,
 * so an empty table sums to 0.
 */
private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName)
	throws java.sql.SQLException {
	String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROD_VALIDACION ";

	if (_where != null && _where.trim().length() > 0)
		query += "WHERE "+_where+" ";

	java.sql.Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);

	// There is only 1 row in the resultset
	ls_rs.next();
	double ld_sumatory = ls_rs.getDouble("SUMATORY");

	ls_rs.close();
	myStatement.close();

	return ld_sumatory;	
}

/**
 * Runs any one-argument SQL function over the column and returns null when the query yields no
 * row.
 */
private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function)
	throws java.sql.SQLException {
	String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROD_VALIDACION ";

	if (_where != null && _where.trim().length() > 0)
		query += "WHERE "+_where+" ";

	java.sql.Statement myStatement = _connection.createStatement();
	ResultSet ls_rs = myStatement.executeQuery(query);

	// There is only 1 row in the resultset
	Object obj_result = null;

	if (ls_rs.next()) {
		obj_result = ls_rs.getObject("CALCULATION");

		// BigDecimal results become Double, and Timestamp results become java.sql.Date with the
		// same milliseconds; other types are returned as the driver gives them.
		if (obj_result instanceof java.math.BigDecimal) {
			obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
		} else if (obj_result instanceof java.sql.Timestamp) {
			obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
		}
	}

	ls_rs.close();
	myStatement.close();

	return obj_result;	
}

/**
 * Largest value of the named column over the matching rows, with the type conversion of
 * functionByCriteria.
 */
public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName)
	throws java.sql.SQLException {
	return functionByCriteria(_connection,_where, _columnName, "MAX");
}

/**
 * Smallest value of the named column over the matching rows, with the same conversion rules.
 */
public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName)
	throws java.sql.SQLException {
	return functionByCriteria(_connection,_where, _columnName, "MIN");
}

/**
 * Gets an id from a sequence and sets it in the object, using a database connection.
 * @param _connection The connection with the database, taken from a connection pool. If null,
 * 			use the newId() method.
 */
public void newId(java.sql.Connection _connection)
	throws java.sql.SQLException
{
	// Takes the next value of CENOPE_SEQ_PROD_VALIDACION, passing the class name and the caller's
	// connection, and sets it through the setter so the id is marked changed and not null.
	this.setIdProdValidacion(
	 		SequenceGeneratorManager.getInstance().getDefaultGenerator().
			getSequence("CENOPE_SEQ_PROD_VALIDACION", getClass().getName(), _connection));
}

/**
 * Gets an id from a sequence and sets it in the object, using a database connection.
 * It gets a connection from the pool associated to this class.
 */
public void newId()
	throws java.sql.SQLException
{
	// Borrows a connection from the shared Pool only for the length of the sequence call.
	Pool refPool = Pool.getInstance();
	java.sql.Connection conn = null;
	try {
		conn = refPool.getConnection();
		this.newId(conn);
	}
	finally {
		// Returned in finally, so the connection goes back to the pool even when getting the
		// sequence value throws.
		if (conn != null) refPool.freeConnection(conn);
	}
}

}
