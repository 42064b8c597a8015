/*
 * Maps one row of table CENOPE_PAFU_TERMICAS_CONS_P to an object and moves it to and from the
 * database over JDBC. Each column is held as a value plus a null flag and a modified flag. Setters
 * raise the modified flag; loadResultSet and successful writes clear it, and insert and update
 * build their SQL only from flagged columns. OPTIMIST_LOCK works as a row version: inserts write
 * 1, update advances it while matching the old value in its WHERE clause, and delete also matches
 * it. Static methods read by key, search with caller-supplied WHERE and ORDER BY text, compute
 * counts, sums, minimums and maximums, and newId takes the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePafuTermicasConsP {

	/**
	 * Lists all eleven columns in the exact order insertAll binds its parameters, with
	 * OPTIMIST_LOCK last; reordering columns here means reordering those bindings too.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_TERMICAS_CONS_P(ID_CONSUMO,UPDATE_USER,UPDATE_DATE_TS,UPDATE_PROGRAM,CREATE_DATE_TS,ID_PAFU_TERMICAS,COD_CONCEPTO,INICIO,MINIMO,TOTAL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches both the key and the row version, so a row whose OPTIMIST_LOCK changed after this
	 * object was loaded is not removed and delete reports zero rows.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_TERMICAS_CONS_P WHERE ID_CONSUMO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_TERMICAS_CONS_P WHERE ID_CONSUMO=?";
	/**
	 * Each column uses three fields: the value, a Null flag that starts true because nothing has
	 * been loaded or set yet, and a Modified flag that starts false and decides whether insert and
	 * update include the column. For long columns a null reads back as 0, so the Null flag must be
	 * checked to tell a real 0 from a missing value.
	 */
	private long idConsumo;
	private boolean idConsumoNull = true;
	private boolean idConsumoModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idPafuTermicas;
	private boolean idPafuTermicasNull = true;
	private boolean idPafuTermicasModified = false;
	private String codConcepto;
	private boolean codConceptoNull = true;
	private boolean codConceptoModified = false;
	private String inicio;
	private boolean inicioNull = true;
	private boolean inicioModified = false;
	private String minimo;
	private boolean minimoNull = true;
	private boolean minimoModified = false;
	private String total;
	private boolean totalNull = true;
	private boolean totalModified = false;

	public long getIdConsumo() {
		return idConsumo;
	}


	/**
	 * Clears the null flag and marks the column, so the next insert or update writes this value.
	 */
	public void setIdConsumo(long _idConsumo) {
		idConsumo = _idConsumo;
		idConsumoModified = true;
		idConsumoNull = false;
	}

	/**
	 * Stores 0 but raises the null flag; the write methods test the flag before the value, so they
	 * bind SQL NULL, not 0.
	 */
	public void setNullIdConsumo() {
		idConsumo = 0;
		idConsumoModified = true;
		idConsumoNull = true;
	}

	/**
	 * Returns the SQL sum of ID_CONSUMO over the rows matching _where, using sumByCriteria.
	 */
	public static double sumIdConsumo(
		Connection _connection,
		String _where) throws SQLException {
    	return sumByCriteria(_connection, _where,"ID_CONSUMO");
	}

	public boolean isNullIdConsumo() {
		return idConsumoNull;
	}

	/**
	 * Returns an empty string both for a Java null and for the stored text "null", so callers
	 * reading through the getter cannot tell these apart from an empty value; isNullUpdateUser
	 * reports the actual flag.
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		} else if (updateUser.equals("null")) {
			return "";
		}
		return updateUser;
	}


	/**
	 * The null flag is derived from the argument, so passing null behaves like setNullUpdateUser.
	 */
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

	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}


	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
		updateDateTsNull = (updateDateTs == null);
	}

	public void setNullUpdateDateTs() {
		updateDateTs = null;
		updateDateTsModified = true;
		updateDateTsNull = true;
	}

	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}

	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		} else if (updateProgram.equals("null")) {
			return "";
		}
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

	public Timestamp getCreateDateTs() {
		return createDateTs;
	}


	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
		createDateTsNull = (createDateTs == null);
	}

	public void setNullCreateDateTs() {
		createDateTs = null;
		createDateTsModified = true;
		createDateTsNull = true;
	}

	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	public long getOptimistLock() {
		return optimistLock;
	}


	/**
	 * insert, insertAll and update call this with the version they wrote. That way the object
	 * holds the value the next update or delete must match.
	 */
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

	/**
	 * Sums the row versions of the matching rows; shares the sumByCriteria path with the other sum
	 * methods.
	 */
	public static double sumOptimistLock(
		Connection _connection,
		String _where) throws SQLException {
    	return sumByCriteria(_connection, _where,"OPTIMIST_LOCK");
	}

	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	public long getIdPafuTermicas() {
		return idPafuTermicas;
	}


	public void setIdPafuTermicas(long _idPafuTermicas) {
		idPafuTermicas = _idPafuTermicas;
		idPafuTermicasModified = true;
		idPafuTermicasNull = false;
	}

	public void setNullIdPafuTermicas() {
		idPafuTermicas = 0;
		idPafuTermicasModified = true;
		idPafuTermicasNull = true;
	}

	public static double sumIdPafuTermicas(
		Connection _connection,
		String _where) throws SQLException {
    	return sumByCriteria(_connection, _where,"ID_PAFU_TERMICAS");
	}

	public boolean isNullIdPafuTermicas() {
		return idPafuTermicasNull;
	}

	public String getCodConcepto() {
		if (codConcepto == null) {
			return "";
		} else if (codConcepto.equals("null")) {
			return "";
		}
		return codConcepto;
	}


	public void setCodConcepto(String _codConcepto) {
		codConcepto = _codConcepto;
		codConceptoModified = true;
		codConceptoNull = (codConcepto == null);
	}

	public void setNullCodConcepto() {
		codConcepto = null;
		codConceptoModified = true;
		codConceptoNull = true;
	}

	public boolean isNullCodConcepto() {
		return codConceptoNull;
	}

	public String getInicio() {
		if (inicio == null) {
			return "";
		} else if (inicio.equals("null")) {
			return "";
		}
		return inicio;
	}


	public void setInicio(String _inicio) {
		inicio = _inicio;
		inicioModified = true;
		inicioNull = (inicio == null);
	}

	public void setNullInicio() {
		inicio = null;
		inicioModified = true;
		inicioNull = true;
	}

	public boolean isNullInicio() {
		return inicioNull;
	}

	public String getMinimo() {
		if (minimo == null) {
			return "";
		} else if (minimo.equals("null")) {
			return "";
		}
		return minimo;
	}


	public void setMinimo(String _minimo) {
		minimo = _minimo;
		minimoModified = true;
		minimoNull = (minimo == null);
	}

	public void setNullMinimo() {
		minimo = null;
		minimoModified = true;
		minimoNull = true;
	}

	public boolean isNullMinimo() {
		return minimoNull;
	}

	public String getTotal() {
		if (total == null) {
			return "";
		} else if (total.equals("null")) {
			return "";
		}
		return total;
	}


	public void setTotal(String _total) {
		total = _total;
		totalModified = true;
		totalNull = (total == null);
	}

	public void setNullTotal() {
		total = null;
		totalModified = true;
		totalNull = true;
	}

	public boolean isNullTotal() {
		return totalNull;
	}

	/**
	 * Builds a new object by replaying each column through its setter or setNull method, so every
	 * column of the copy is marked modified and an insert of the copy writes them all. String
	 * columns go through their getters, so a stored text "null" arrives in the copy as an empty
	 * string with its null flag false.
	 */
	public CenopePafuTermicasConsP copy() {
		CenopePafuTermicasConsP newObj = new CenopePafuTermicasConsP();
 
		if (idConsumoNull) {
		newObj.setNullIdConsumo();
	} else {
		newObj.setIdConsumo(this.getIdConsumo());
	}
	
		if (updateUserNull) {
		newObj.setNullUpdateUser();
	} else {
		newObj.setUpdateUser(this.getUpdateUser());
	}
	
		if (updateDateTsNull) {
		newObj.setNullUpdateDateTs();
	} else {
		newObj.setUpdateDateTs(this.getUpdateDateTs());
	}
	
		if (updateProgramNull) {
		newObj.setNullUpdateProgram();
	} else {
		newObj.setUpdateProgram(this.getUpdateProgram());
	}
	
		if (createDateTsNull) {
		newObj.setNullCreateDateTs();
	} else {
		newObj.setCreateDateTs(this.getCreateDateTs());
	}
	
		if (optimistLockNull) {
		newObj.setNullOptimistLock();
	} else {
		newObj.setOptimistLock(this.getOptimistLock());
	}
	
		if (idPafuTermicasNull) {
		newObj.setNullIdPafuTermicas();
	} else {
		newObj.setIdPafuTermicas(this.getIdPafuTermicas());
	}
	
		if (codConceptoNull) {
		newObj.setNullCodConcepto();
	} else {
		newObj.setCodConcepto(this.getCodConcepto());
	}
	
		if (inicioNull) {
		newObj.setNullInicio();
	} else {
		newObj.setInicio(this.getInicio());
	}
	
		if (minimoNull) {
		newObj.setNullMinimo();
	} else {
		newObj.setMinimo(this.getMinimo());
	}
	
		if (totalNull) {
		newObj.setNullTotal();
	} else {
		newObj.setTotal(this.getTotal());
	}
	
		return newObj;
	}

	/**
	 * Called after loadResultSet and after a successful insert, insertAll or update, so the next
	 * write sends only columns changed by setters afterwards.
	 */
	protected void resetModifiedFlags() {
 			 
		idConsumoModified = false;
	
				
		updateUserModified = false;
	
				
		updateDateTsModified = false;
	
				
		updateProgramModified = false;
	
				
		createDateTsModified = false;
	
				
		optimistLockModified = false;
	
				
		idPafuTermicasModified = false;
	
				
		codConceptoModified = false;
	
				
		inicioModified = false;
	
				
		minimoModified = false;
	
				
		totalModified = false;
	
			
	}

	/**
	 * Called after a successful delete, so that inserting the same object again writes every
	 * column, nulls included.
	 */
	protected void setModifiedFlags() {
 			 
		idConsumoModified = true;
	
				
		updateUserModified = true;
	
				
		updateDateTsModified = true;
	
				
		updateProgramModified = true;
	
				
		createDateTsModified = true;
	
				
		optimistLockModified = true;
	
				
		idPafuTermicasModified = true;
	
				
		codConceptoModified = true;
	
				
		inicioModified = true;
	
				
		minimoModified = true;
	
				
		totalModified = true;
	
			
	}

	/**
	 * Inserts only the columns whose modified flag is set, plus OPTIMIST_LOCK, building the column
	 * list and the matching placeholders in one pass. Columns never set are left out and get
	 * whatever the table supplies for them.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(154);
		StringBuffer strValues = new StringBuffer(33);
		
		// Holds a space before the first column and a comma after it. For example, with only
		// ID_CONSUMO and TOTAL set, the parts become "ID_CONSUMO","TOTAL","OPTIMIST_LOCK" and
		// ?,?,?, each starting with a space.
		char cFirstTime = ' ';
		
			if(idConsumoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_CONSUMO");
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
					
		
		
			if(updateDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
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
					
		
		
			if(createDateTsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
					
		
		
			if(idPafuTermicasModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PAFU_TERMICAS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
					
		
		
			if(codConceptoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_CONCEPTO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
					
		
		
			if(inicioModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("INICIO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
					
		
		
			if(minimoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("MINIMO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
					
		
		
			if(totalModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TOTAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			}
					
		
		

			// The version column is appended unconditionally, so the statement has at least one
			// column even when nothing was modified.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
			

		// 51 is only an initial capacity hint for the buffer; the text grows as needed.
		StringBuffer strSentence = new StringBuffer(51 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_TERMICAS_CONS_P(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// iIndex advances once per bound column, so placeholders stay aligned with the column list
		// built above.
		PreparedStatement ps = null;
		int iIndex = 1;
	
		
		try {
			ps = _connection.prepareStatement(strSentence.toString());
		
				// Bindings test the same modified flags in the same order as the column list.
				// Adding or moving a column requires the same change in both places, or values
				// land in the wrong columns.
				if (idConsumoModified) {
				if (idConsumoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idConsumo);
				}
				iIndex++;
				}
			

		
				if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}
				iIndex++;
				}
			

		
				if (updateDateTsModified) {
				if (updateDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, updateDateTs);
				}
				iIndex++;
				}
			

		
				if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}
				iIndex++;
				}
			

		
				if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, createDateTs);
				}
				iIndex++;
				}
			

		
				if (idPafuTermicasModified) {
				if (idPafuTermicasNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuTermicas);
				}
				iIndex++;
				}
			

		
				if (codConceptoModified) {
				if (codConceptoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codConcepto);
				}
				iIndex++;
				}
			

		
				if (inicioModified) {
				if (inicioNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, inicio);
				}
				iIndex++;
				}
			

		
				if (minimoModified) {
				if (minimoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, minimo);
				}
				iIndex++;
				}
			

		
				if (totalModified) {
				if (totalNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, total);
				}
				iIndex++;
				}
			

		
			// A new row always starts at version 1, and the field is set to match, so a following
			// update or delete on this object finds the row.
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			

			ps.executeUpdate();
		
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		// Flags are cleared only after executeUpdate returns. If it throws, they stay set and a
		// retry writes the same columns.
		resetModifiedFlags();
		
		return true;
	}

	/**
	 * Writes all eleven columns regardless of the modified flags, binding SQL NULL wherever a null
	 * flag is set, and sets the version to 1 as insert does.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
		

			if (idConsumoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idConsumo);
			}
			iIndex++;
		

		

			if (updateUserNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
		

		

			if (updateDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				// Binds a new Timestamp built from the field's millisecond value rather than the
				// field object itself.
				ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			}
			iIndex++;
		

		

			if (updateProgramNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
		

		

			if (createDateTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			}
			iIndex++;
		

		

			if (idPafuTermicasNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuTermicas);
			}
			iIndex++;
		

		

			if (codConceptoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codConcepto);
			}
			iIndex++;
		

		

			if (inicioNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, inicio);
			}
			iIndex++;
		

		

			if (minimoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, minimo);
			}
			iIndex++;
		

		

			if (totalNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, total);
			}
			iIndex++;
		

		

			ps.setLong(iIndex, 1);
			setOptimistLock(1);
		

		
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		resetModifiedFlags();
		
		return true;
	}

	/**
	 * Updates only the modified columns of the row with this object's key, and only if its
	 * OPTIMIST_LOCK still equals the value this object holds. On success the object takes the next
	 * version. Example: with lock 5, the SQL is SET ..., OPTIMIST_LOCK=6 WHERE ID_CONSUMO=? AND
	 * OPTIMIST_LOCK=5.
	 */
	public boolean update(Connection _connection) 
		throws 
			SQLException,
			GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(176);

		char cFirstTime = ' ';
		// Set only by the ordinary columns; a change to the version field alone does not trigger a
		// statement.
		boolean hasColumnToUpdate = false;
		// Initial value is overwritten before use once the statement is built.
		long lNextOptimistLock = 1;

		
			if(idConsumoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_CONSUMO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(updateDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(createDateTsModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(idPafuTermicasModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PAFU_TERMICAS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(codConceptoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_CONCEPTO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(inicioModified) {
			strSet.append(cFirstTime);
			strSet.append("INICIO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(minimoModified) {
			strSet.append(cFirstTime);
			strSet.append("MINIMO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
			if(totalModified) {
			strSet.append(cFirstTime);
			strSet.append("TOTAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
			}
					
	
		
		// OPTIMIST_LOCK always closes the SET list, so every executed update also moves the
		// version forward.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
	
		// With no modified column, no SQL runs, the version and flags stay as they are, and the
		// method still returns true.
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(78 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_TERMICAS_CONS_P SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_CONSUMO=? AND OPTIMIST_LOCK=?");
	
			PreparedStatement psUpdate = null;
			int iIndex = 1;
	
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
			
	
				// Bindings follow the SET list's flags and order, so parameter positions match the
				// placeholders.
				if (idConsumoModified) {
					if (idConsumoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idConsumo);
					}
					iIndex++;
				}
			
	
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
			
	
				if (updateDateTsModified) {
					if (updateDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, updateDateTs);
					}
					iIndex++;
				}
			
	
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
			
	
				if (createDateTsModified) {
					if (createDateTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, createDateTs);
					}
					iIndex++;
				}
			
	
				if (idPafuTermicasModified) {
					if (idPafuTermicasNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuTermicas);
					}
					iIndex++;
				}
			
	
				if (codConceptoModified) {
					if (codConceptoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codConcepto);
					}
					iIndex++;
				}
			
	
				if (inicioModified) {
					if (inicioNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, inicio);
					}
					iIndex++;
				}
			
	
				if (minimoModified) {
					if (minimoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, minimo);
					}
					iIndex++;
				}
			
	
				if (totalModified) {
					if (totalNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, total);
					}
					iIndex++;
				}
			

			
				// The version cycles within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps back
				// to 1. Any stored value of 99 or more, including one set by hand, yields 1.
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
			
				// The last two parameters fill the WHERE clause with the key and the version this
				// object currently holds.
				psUpdate.setLong(iIndex, idConsumo);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				
				// Zero rows means no row has this key with the expected version, for example
				// because another writer already changed or removed it. The exception leaves this
				// object's version and flags unchanged.
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
						"No rows updated in table CENOPE_PAFU_TERMICAS_CONS_P");
				}
			} finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			// The new version is recorded only after the database accepted the update, keeping the
			// object in step with the stored row.
			setOptimistLock(lNextOptimistLock);
		
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes the row by key and version; zero deleted rows raises the same exception as update,
	 * and the object's fields are kept.
	 */
	public boolean delete(Connection _connection) 
		throws
			SQLException,
			GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
		
			ps.setLong(iIndex, idConsumo);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
		
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_PAFU_TERMICAS_CONS_P");
			}
		} finally {
			if (ps != null) {
				ps.close();
			}
		}

		// After removal every column is marked modified, so a later insert recreates the full row.
		setModifiedFlags();

		return true;
	}

	/**
	 * Returns a loaded object for the given key, or null when no row has it; only the first row of
	 * the result is used.
	 */
	public static CenopePafuTermicasConsP  read(
		Connection _connection, 
		long _idConsumo) throws SQLException {
		CenopePafuTermicasConsP refCenopePafuTermicasConsP = new CenopePafuTermicasConsP();
		PreparedStatement ps = null;
		int iIndex = 1;
		
		ps = _connection.prepareStatement(SQL_READ);
		
		ps.setLong(iIndex, _idConsumo);
		iIndex++;

		ResultSet rs = ps.executeQuery();
			
		// Without a matching row the prepared object is discarded and null returned, so callers
		// must check before use.
		if (rs.next()) {
			refCenopePafuTermicasConsP.loadResultSet(rs);
		} else {
			    refCenopePafuTermicasConsP = null; 
		}
		
		ps.close();

		return refCenopePafuTermicasConsP;
	}

	/**
	 * Fills every field from the result set's current row by column name without moving the
	 * cursor, then clears the modified flags so the loaded state counts as unchanged.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException  {
		idConsumo = _rs.getLong("ID_CONSUMO");
		idConsumoNull = _rs.wasNull();
					
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
					
		// wasNull reports on the last getTimestamp call. That is the second read when the value
		// exists and the first when it is null, so the flag matches the stored value either way.
		if(_rs.getTimestamp("UPDATE_DATE_TS")!=null) {
			updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		} else {
			updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
					
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
					
		if(_rs.getTimestamp("CREATE_DATE_TS")!=null) {
			createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		} else {
			createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
					
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
					
		idPafuTermicas = _rs.getLong("ID_PAFU_TERMICAS");
		idPafuTermicasNull = _rs.wasNull();
					
		codConcepto = _rs.getString("COD_CONCEPTO");
		codConceptoNull = _rs.wasNull();
					
		inicio = _rs.getString("INICIO");
		inicioNull = _rs.wasNull();
					
		minimo = _rs.getString("MINIMO");
		minimoNull = _rs.wasNull();
					
		total = _rs.getString("TOTAL");
		totalNull = _rs.wasNull();
					
		// Without this reset, a loaded object would write back every column on its next update.
		resetModifiedFlags();
	}

	/**
	 * Runs a SELECT of all columns with _where and _sort inserted verbatim as SQL text after WHERE
	 * and ORDER BY. Null or blank arguments omit the clause. It returns all rows as loaded objects
	 * in a Vector, empty when nothing matches.
	 */
	public static Vector search(
		Connection _connection, 
		String _where, 
		String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_TERMICAS_CONS_P ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuTermicasConsPes = new Vector();
		
		while (ls_rs.next()) {
			CenopePafuTermicasConsP myCenopePafuTermicasConsP = new CenopePafuTermicasConsP();
			myCenopePafuTermicasConsP.loadResultSet(ls_rs);
			myCenopePafuTermicasConsPes.addElement(myCenopePafuTermicasConsP);
		}

		ls_rs.close();
		myStatement.close();
		
		return myCenopePafuTermicasConsPes;
	}

	/**
	 * Same query as search, but returns an iterator over the open result set instead of loading
	 * every row. The caller must call close on it to release the result set and statement.
	 */
	public static ISQLIterator searchIterator(
		Connection _connection, 
		String _where, 
		String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PAFU_TERMICAS_CONS_P ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuTermicasConsPes = 
			new SQLIterator(ls_rs);
		
		return itCenopePafuTermicasConsPes;
	}

	/**
	 * Counts rows matching the raw _where text, or the whole table when _where is null or blank.
	 */
	public static long countByCriteria(
		Connection _connection, 
		String _where) throws SQLException {
		String query = 
			"SELECT COUNT(*) AS RECORD_COUNT "+
			"FROM CENOPE_PAFU_TERMICAS_CONS_P ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		// COUNT(*) yields exactly one row even when nothing matches, so the result of next is not
		// checked.
		ls_rs.next();
		
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	/**
	 * Sums one column, named by raw text, over the matching rows. SUM over no rows gives SQL NULL,
	 * which getDouble returns as 0.
	 */
	private static double sumByCriteria(
		Connection _connection, 
		String _where,
		String _columnName) throws SQLException {
		String query = 
			"SELECT SUM(" + _columnName + ") AS SUMATORY "+
			"FROM CENOPE_PAFU_TERMICAS_CONS_P ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ls_rs.next();
		
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}

	/**
	 * Applies the named SQL aggregate to one column and returns the raw value, or null when there
	 * is no row or the aggregate is SQL NULL.
	 */
	private static Object functionByCriteria(
		Connection _connection, 
		String _where,
		String _columnName,
		String _function) throws SQLException {
		String query = 
			"SELECT " + _function + "(" + _columnName + ") AS CALCULATION "+
			"FROM CENOPE_PAFU_TERMICAS_CONS_P ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		Object obj_result = null;

		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			
			// Numeric results arriving as BigDecimal are returned as Double. Timestamps are
			// returned as java.sql.Date with the same millisecond value, so callers must expect
			// these types, not the driver's originals.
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
	 * Largest value of the column among matching rows, converted as functionByCriteria describes.
	 */
	public static Object maxByCriteria(
		Connection _connection, 
		String _where,
		String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Smallest value of the column among matching rows, converted as functionByCriteria describes.
	 */
	public static Object minByCriteria(
		Connection _connection, 
		String _where,
		String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Takes the next value of sequence CENOPE_SEQ_PAFU_TERM_CONS_P via DUAL and stores it as the
	 * key through setIdConsumo, marking it modified so the next insert writes it.
	 */
	public void newId(Connection _connection) throws SQLException {
		ResultSet rs = null;
		Statement st = null;

		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_TERM_CONS_P.NEXTVAL FROM DUAL");
			// If the query returns no row, the current key is left unchanged.
			if (rs.next()) {
				setIdConsumo(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}		
	}

	/**
	 * Borrows a connection from the shared Pool for newId(Connection) and returns it in finally,
	 * even when the query fails.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}		
	}

	/**
	 * Walks a result set one row at a time, turning each row into a loaded object. It owns both
	 * the result set and its statement until close is called.
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		/**
		 * True while the cursor sits on a row that has not yet been returned.
		 */
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			// Moves to the first row right away, so hasNext is correct before the first call to
			// next; an empty result gives false at once.
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		/**
		 * Loads the current row, then advances the cursor so the flag describes the following row.
		 * Calling it after the last row throws NoSuchElementException.
		 */
		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePafuTermicasConsP myCenopePafuTermicasConsP = new CenopePafuTermicasConsP();
				myCenopePafuTermicasConsP.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuTermicasConsP;
			} else {
				throw new  NoSuchElementException();
			}
		}

		/**
		 * Fetches the statement before closing the result set, then closes both; the iterator
		 * cannot be used afterwards.
		 */
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
