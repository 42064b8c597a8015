/*
 * Maps one row of table CENOPE_SUIN_COMENTARIOS to a bean and runs the SQL that reads and writes
 * it. Each column has a value field, a null flag and a modified flag. Setters raise both flags,
 * and insert and update write only the columns whose modified flag is set, building the SQL text
 * by concatenation. OPTIMIST_LOCK is handled apart: insert always writes 1, while update and
 * delete first count the rows that match the key and the lock held, and update then writes the
 * lock plus one, wrapping from 99 to 0. read and search fill beans through loadResultSet, and the
 * static count, sum, max and min helpers run aggregate queries over caller-supplied WHERE text.
 */
package com.cydenex.ocen.operacion.segas.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * A new instance has every null flag set and every modified flag clear, so an insert on it writes
 * only OPTIMIST_LOCK until setters or newId mark other columns.
 */
public class CenopeSuinComentarios {

	/**
	 * Row key: update, delete and read all put it in their WHERE clause, so it must hold the
	 * stored row's id before those calls.
	 */
	private long idSuinComentarios;
	/**
	 * True means the column is SQL NULL; the long field then holds 0 and cannot show the
	 * difference by itself.
	 */
	private boolean idSuinComentariosNull = true;
	/**
	 * Decides whether insert and update include this column at all; it is only raised by the
	 * setters, never by loadResultSet.
	 */
	private boolean idSuinComentariosModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Holds a java.sql.Date whose time part depends on which setter filled it.
	 */
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	/**
	 * Version counter compared against the stored row by update and delete to detect a concurrent
	 * change.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private long idSuinIncidencias;
	private boolean idSuinIncidenciasNull = true;
	private boolean idSuinIncidenciasModified = false;
	/**
	 * Kept as a full Timestamp, but it passes through the same date-to-string helper as fecHorAct
	 * when it is written.
	 */
	private Timestamp fecHorComentarioTs;
	private boolean fecHorComentarioTsNull = true;
	private boolean fecHorComentarioTsModified = false;
	private String codUsuarioComentario;
	private boolean codUsuarioComentarioNull = true;
	private boolean codUsuarioComentarioModified = false;
	private String desComentario;
	private boolean desComentarioNull = true;
	private boolean desComentarioModified = false;

	/**
	 * Returns 0 both for a stored 0 and for SQL NULL; check isNullIdSuinComentarios to tell them
	 * apart.
	 */
	public long getIdSuinComentarios() {
		return idSuinComentarios;
	}
	
	/**
	 * Marks the column as set and non-null, so the next insert or update writes this value.
	 */
	public void setIdSuinComentarios(long anIdSuinComentarios) {
		this.idSuinComentarios = anIdSuinComentarios;
		idSuinComentariosModified = true;
		idSuinComentariosNull = false;
	}
	
	/**
	 * Stores 0 but flags the column null and modified, so insert and update write SQL null for it.
	 */
	public void setNullIdSuinComentarios() {
		idSuinComentarios = 0;
		idSuinComentariosModified = true;
		idSuinComentariosNull = true;
	}

	/**
	 * Adds up ID_SUIN_COMENTARIOS over the rows matched by the raw SQL condition in where; a null
	 * or blank where sums the whole table.
	 */
	public static double sumIdSuinComentarios(Connection dbConn, String where) throws java.sql.SQLException {
		return sumByCriteria(dbConn, where, "ID_SUIN_COMENTARIOS");
	}
	
	public boolean isNullIdSuinComentarios() {
		return idSuinComentariosNull;
	}
	
	/**
	 * Returns "" for a Java null and also for the literal text "null", so callers never receive
	 * null here.
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) {
			return "";
		}
		else if (codUsuarioAct.compareTo("null")==0){
			return "";
		}
		return codUsuarioAct;
	}
	
	public void setCodUsuarioAct(String anCodUsuarioAct) {
		this.codUsuarioAct = anCodUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}
	
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	
	public Date getFecHorAct() {
		return fecHorAct;
	}
	
	/**
	 * Drops the time of day through SQLLanguageHelper.simpleDateWithoutTime before storing; use
	 * setFecHorActExtended to keep hours, minutes and seconds.
	 */
	public void setFecHorAct(Date anFecHorAct) {
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(anFecHorAct);
		fecHorActModified = true;
		fecHorActNull = false;
	}
	
	/**
	 * Stores the date unchanged, time included; copy uses this setter so the copied value keeps
	 * its time.
	 */
	public void setFecHorActExtended(Date anFecHorAct) {
		this.fecHorAct = anFecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}
	
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	
	public long getOptimistLock() {
		return optimistLock;
	}
	
	/**
	 * Any value set here is overwritten by insert, which forces 1, and by update, which replaces
	 * it with the next lock.
	 */
	public void setOptimistLock(long anOptimistLock) {
		this.optimistLock = anOptimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}
	
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Sums the lock column under the given condition, through the same helper as the other sums.
	 */
	public static double sumOptimistLock(Connection dbConn, String where) throws java.sql.SQLException {
		return sumByCriteria(dbConn, where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	
	public long getIdSuinIncidencias() {
		return idSuinIncidencias;
	}
	
	public void setIdSuinIncidencias(long anIdSuinIncidencias) {
		this.idSuinIncidencias = anIdSuinIncidencias;
		idSuinIncidenciasModified = true;
		idSuinIncidenciasNull = false;
	}
	
	public void setNullIdSuinIncidencias() {
		idSuinIncidencias = 0;
		idSuinIncidenciasModified = true;
		idSuinIncidenciasNull = true;
	}

	public static double sumIdSuinIncidencias(Connection dbConn, String where) throws java.sql.SQLException {
		return sumByCriteria(dbConn, where, "ID_SUIN_INCIDENCIAS");
	}
	
	public boolean isNullIdSuinIncidencias() {
		return idSuinIncidenciasNull;
	}
	
	public Timestamp getFecHorComentarioTs() {
		return fecHorComentarioTs;
	}
	
	/**
	 * Keeps the given object itself; the bean and the caller then share the same Timestamp
	 * instance.
	 */
	public void setFecHorComentarioTs(Timestamp anFecHorComentarioTs) {
		this.fecHorComentarioTs = anFecHorComentarioTs;
		fecHorComentarioTsModified = true;
		fecHorComentarioTsNull = false;
	}
	
	public void setNullFecHorComentarioTs() {
		fecHorComentarioTs = null;
		fecHorComentarioTsModified = true;
		fecHorComentarioTsNull = true;
	}
	
	public boolean isNullFecHorComentarioTs() {
		return fecHorComentarioTsNull;
	}
	
	/**
	 * Same rule as getCodUsuarioAct: null and the text "null" both come back as "".
	 */
	public String getCodUsuarioComentario() {
		if (codUsuarioComentario == null) {
			return "";
		}
		else if (codUsuarioComentario.compareTo("null")==0){
			return "";
		}
		return codUsuarioComentario;
	}
	
	public void setCodUsuarioComentario(String anCodUsuarioComentario) {
		this.codUsuarioComentario = anCodUsuarioComentario;
		codUsuarioComentarioModified = true;
		codUsuarioComentarioNull = false;
	}
	
	public void setNullCodUsuarioComentario() {
		codUsuarioComentario = null;
		codUsuarioComentarioModified = true;
		codUsuarioComentarioNull = true;
	}
	
	public boolean isNullCodUsuarioComentario() {
		return codUsuarioComentarioNull;
	}
	
	/**
	 * Same rule as the other string getters: null and the text "null" both come back as "".
	 */
	public String getDesComentario() {
		if (desComentario == null) {
			return "";
		}
		else if (desComentario.compareTo("null")==0){
			return "";
		}
		return desComentario;
	}
	
	public void setDesComentario(String anDesComentario) {
		this.desComentario = anDesComentario;
		desComentarioModified = true;
		desComentarioNull = false;
	}
	
	public void setNullDesComentario() {
		desComentario = null;
		desComentarioModified = true;
		desComentarioNull = true;
	}
	
	public boolean isNullDesComentario() {
		return desComentarioNull;
	}
	
	/**
	 * Replays every column through its setter or setNull method, so every column of the copy is
	 * marked modified, whatever its state on the source. String columns go through their getters,
	 * so a source value of the text "null" with its null flag clear is copied as "". The Timestamp
	 * is passed as the same object.
	 */
	public CenopeSuinComentarios copy() {
		CenopeSuinComentarios newObject = new CenopeSuinComentarios();
		if (idSuinComentariosNull) {
			newObject.setNullIdSuinComentarios();
		} else {
			newObject.setIdSuinComentarios(getIdSuinComentarios());
		}
		if (codUsuarioActNull) {
			newObject.setNullCodUsuarioAct();
		} else {
			newObject.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fecHorActNull) {
			newObject.setNullFecHorAct();
		} else {
			newObject.setFecHorActExtended(getFecHorAct());
		}
		if (optimistLockNull) {
			newObject.setNullOptimistLock();
		} else {
			newObject.setOptimistLock(getOptimistLock());
		}
		if (idSuinIncidenciasNull) {
			newObject.setNullIdSuinIncidencias();
		} else {
			newObject.setIdSuinIncidencias(getIdSuinIncidencias());
		}
		if (fecHorComentarioTsNull) {
			newObject.setNullFecHorComentarioTs();
		} else {
			newObject.setFecHorComentarioTs(getFecHorComentarioTs());
		}
		if (codUsuarioComentarioNull) {
			newObject.setNullCodUsuarioComentario();
		} else {
			newObject.setCodUsuarioComentario(getCodUsuarioComentario());
		}
		if (desComentarioNull) {
			newObject.setNullDesComentario();
		} else {
			newObject.setDesComentario(getDesComentario());
		}
		return newObject;
	}
	
	/**
	 * Builds the column list and the value list in step; first tells whether a comma must precede
	 * the next entry. Numbers are written bare, strings quoted through
	 * SQLLanguageHelper.escapeQuote, and dates wrapped in TO_DATE. For example, a new bean with id
	 * 5 and desComentario "ok" gives columns ID_SUIN_COMENTARIOS,OPTIMIST_LOCK,DES_COMENTARIO and
	 * values 5,1,'ok'.
	 */
	public boolean insert(Connection dbConn) throws java.sql.SQLException {
		String insertFields = new String();
		String insertValues = new String();
		boolean first = true;
		
		// Skipped unless the id was set, so call newId or setIdSuinComentarios first when the row
		// needs its key from this bean.
		if (idSuinComentariosModified) {
			if (first) {
				insertFields = insertFields + "ID_SUIN_COMENTARIOS";
				if (idSuinComentariosNull) {
					insertValues = insertValues + "null";
				} else {
					insertValues = insertValues + idSuinComentarios;
				}
				first = false;
			} else {
				insertFields = insertFields + ",ID_SUIN_COMENTARIOS";
				if (idSuinComentariosNull) {
					insertValues = insertValues + ",null";
				} else {
					insertValues = insertValues + "," + idSuinComentarios;
				}
			}
		} 
		if (codUsuarioActModified) {
			if (first) {
				insertFields = insertFields + "COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					insertValues = insertValues + "null";
				} else {
					insertValues = insertValues + "'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
				}
				first = false;
			} else {
				insertFields = insertFields + ",COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					insertValues = insertValues + ",null";
				} else {
					insertValues = insertValues + ",'" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
				}
			}
		} 
		if (fecHorActModified) {
			if (first) {
				insertFields = insertFields + "FEC_HOR_ACT";
				if (fecHorActNull) {
					insertValues = insertValues + "null";
				} else {
					// The TO_DATE pattern has to match the text that
					// SQLLanguageHelper.simpleDateToFullString produces, or the database rejects
					// or misreads the value.
					insertValues = insertValues + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
				first = false;
			} else {
				insertFields = insertFields + ",FEC_HOR_ACT";
				if (fecHorActNull) {
					insertValues = insertValues + ",null";
				} else {
					insertValues = insertValues + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
		} 
		// Forces the lock to 1 on every insert, overriding any value the caller set; the bean then
		// matches the new row, so update can follow without a reread.
		setOptimistLock(1);
		if (first) {
			first = false;
			insertFields = insertFields + "OPTIMIST_LOCK";
			if (optimistLockNull) {
				insertValues = insertValues + "null";
			} else {
				insertValues = insertValues + optimistLock;
			}
		} else {
			insertFields = insertFields + ",OPTIMIST_LOCK";
			if (optimistLockNull) {
				insertValues = insertValues + ",null";
			} else {
				insertValues = insertValues + "," + optimistLock;
			}
		}
		if (idSuinIncidenciasModified) {
			if (first) {
				insertFields = insertFields + "ID_SUIN_INCIDENCIAS";
				if (idSuinIncidenciasNull) {
					insertValues = insertValues + "null";
				} else {
					insertValues = insertValues + idSuinIncidencias;
				}
				first = false;
			} else {
				insertFields = insertFields + ",ID_SUIN_INCIDENCIAS";
				if (idSuinIncidenciasNull) {
					insertValues = insertValues + ",null";
				} else {
					insertValues = insertValues + "," + idSuinIncidencias;
				}
			}
		} 
		if (fecHorComentarioTsModified) {
			if (first) {
				insertFields = insertFields + "FEC_HOR_COMENTARIO_TS";
				if (fecHorComentarioTsNull) {
					insertValues = insertValues + "null";
				} else {
					// FEC_HOR_COMENTARIO_TS also goes through TO_DATE with a seconds pattern, so
					// fractions of a second are not part of the written text.
					insertValues = insertValues + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorComentarioTs) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
				first = false;
			} else {
				insertFields = insertFields + ",FEC_HOR_COMENTARIO_TS";
				if (fecHorComentarioTsNull) {
					insertValues = insertValues + ",null";
				} else {
					insertValues = insertValues + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorComentarioTs) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
		} 
		if (codUsuarioComentarioModified) {
			if (first) {
				insertFields = insertFields + "COD_USUARIO_COMENTARIO";
				if (codUsuarioComentarioNull) {
					insertValues = insertValues + "null";
				} else {
					insertValues = insertValues + "'" + SQLLanguageHelper.escapeQuote(codUsuarioComentario) + "'";
				}
				first = false;
			} else {
				insertFields = insertFields + ",COD_USUARIO_COMENTARIO";
				if (codUsuarioComentarioNull) {
					insertValues = insertValues + ",null";
				} else {
					insertValues = insertValues + ",'" + SQLLanguageHelper.escapeQuote(codUsuarioComentario) + "'";
				}
			}
		} 
		if (desComentarioModified) {
			if (first) {
				insertFields = insertFields + "DES_COMENTARIO";
				if (desComentarioNull) {
					insertValues = insertValues + "null";
				} else {
					insertValues = insertValues + "'" + SQLLanguageHelper.escapeQuote(desComentario) + "'";
				}
				first = false;
			} else {
				insertFields = insertFields + ",DES_COMENTARIO";
				if (desComentarioNull) {
					insertValues = insertValues + ",null";
				} else {
					insertValues = insertValues + ",'" + SQLLanguageHelper.escapeQuote(desComentario) + "'";
				}
			}
		} 
		if (first) {
			return false;
		}
		
		// The statement is closed on success and on SQLException alike, and the exception is
		// rethrown unchanged.
		Statement dbStatement = null;
		
		try {
			dbStatement = dbConn.createStatement();
			// The true result does not depend on the update count returned by executeUpdate.
			dbStatement.executeUpdate("INSERT INTO CENOPE_SUIN_COMENTARIOS (" + insertFields + ") VALUES (" + insertValues + ")");
			dbStatement.close();
			return true;
		} catch (java.sql.SQLException e) {
			if (dbStatement != null) {
				dbStatement.close();
			}
			throw e;
		}
	}
	
	/**
	 * Runs in two stages. It first counts rows that match the key and the current lock, then sends
	 * an UPDATE whose WHERE again pins the key and the lock the bean held on entry. Either stage
	 * finding nothing raises GcgcCorruptedRegisterException.
	 */
	public boolean update(Connection dbConn) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		String updateValues = new String();
		// Saved because the lock field is raised while building SET, but the WHERE clause must
		// compare against the lock the row had when the bean was read.
		long previousLock = optimistLock;
		String selectWhere = new String();
		boolean first = true;
		ResultSet rs = null;
		Statement dbStatement = null;
		long count = 0;
		
		// valida la actualizacion del optimistlock
		selectWhere = "ID_SUIN_COMENTARIOS = " + idSuinComentarios + " AND OPTIMIST_LOCK = " + optimistLock;
		// Pre-check: with the key 12 and lock 7 it counts rows where ID_SUIN_COMENTARIOS = 12 AND
		// OPTIMIST_LOCK = 7, and 0 means another writer got there first.
		try { 
			dbStatement = dbConn.createStatement();
			rs = dbStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_COMENTARIOS WHERE " + selectWhere);
			rs.next();	
			count = rs.getLong("RECORD_COUNT");
			rs.close();
			dbStatement.close();
		} catch (SQLException e) {
			if (rs!=null){
				rs.close();
			}
			if (dbStatement!=null) {
				dbStatement.close();
			}
		}
		// Cleared so the same variable can be rebuilt as the WHERE clause of the UPDATE.
		selectWhere = "";
		// count stays 0 when the count query throws, because that exception is caught above, so
		// that case also ends in this exception rather than in the SQLException.
		if (count == 0) {
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		if (idSuinComentariosModified) {
			if (first) {
				updateValues = updateValues + "ID_SUIN_COMENTARIOS";
				if (idSuinComentariosNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "=" + idSuinComentarios;
				}
				first = false;
			} else {
				updateValues = updateValues + ",ID_SUIN_COMENTARIOS";
				if (idSuinComentariosNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "=" + idSuinComentarios;
				}
			}
		} 
		if (codUsuarioActModified) {
			if (first) {
				updateValues = updateValues + "COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
				}
				first = false;
			} else {
				updateValues = updateValues + ",COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "='" + SQLLanguageHelper.escapeQuote(codUsuarioAct) + "'";
				}
			}
		} 
		if (fecHorActModified) {
			if (first) {
				updateValues = updateValues + "FEC_HOR_ACT";
				if (fecHorActNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
				first = false;
			} else {
				updateValues = updateValues + ",FEC_HOR_ACT";
				if (fecHorActNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
		}
		// OPTIMIST_LOCK is always put in SET. A held lock of 5 is written as 6, and 99 wraps to 0.
		// If the lock is flagged null, null is written and the lock is not advanced.
		if (first) {
			first = false;
			updateValues = updateValues + "OPTIMIST_LOCK";
			if (optimistLockNull) {
				updateValues = updateValues + "=null";
			} else {
				if (optimistLock==99 ) { 
					// The bean's own lock changes here, before the statement runs, and it is not
					// restored if the UPDATE throws or finds no row.
					setOptimistLock(0);
				} else {
					setOptimistLock(optimistLock + 1);
				}
				updateValues = updateValues + "=" + optimistLock;
			}
		} else {
			updateValues = updateValues + ",OPTIMIST_LOCK";
			if (optimistLockNull) {
				updateValues = updateValues + "=null";
			} else {
				if (optimistLock==99 ) { 
					setOptimistLock(0);
				} else {
					setOptimistLock(optimistLock + 1);
				}
				updateValues = updateValues + "=" + optimistLock;
			}
		}
		// Columns after the lock are appended in field order, each with the same comma rule as the
		// first ones.
		if (idSuinIncidenciasModified) {
			if (first) {
				updateValues = updateValues + "ID_SUIN_INCIDENCIAS";
				if (idSuinIncidenciasNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "=" + idSuinIncidencias;
				}
				first = false;
			} else {
				updateValues = updateValues + ",ID_SUIN_INCIDENCIAS";
				if (idSuinIncidenciasNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "=" + idSuinIncidencias;
				}
			}
		} 
		if (fecHorComentarioTsModified) {
			if (first) {
				updateValues = updateValues + "FEC_HOR_COMENTARIO_TS";
				if (fecHorComentarioTsNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorComentarioTs) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
				first = false;
			} else {
				updateValues = updateValues + ",FEC_HOR_COMENTARIO_TS";
				if (fecHorComentarioTsNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(fecHorComentarioTs) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
		} 
		if (codUsuarioComentarioModified) {
			if (first) {
				updateValues = updateValues + "COD_USUARIO_COMENTARIO";
				if (codUsuarioComentarioNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "='" + SQLLanguageHelper.escapeQuote(codUsuarioComentario) + "'";
				}
				first = false;
			} else {
				updateValues = updateValues + ",COD_USUARIO_COMENTARIO";
				if (codUsuarioComentarioNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "='" + SQLLanguageHelper.escapeQuote(codUsuarioComentario) + "'";
				}
			}
		} 
		if (desComentarioModified) {
			if (first) {
				updateValues = updateValues + "DES_COMENTARIO";
				if (desComentarioNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "='" + SQLLanguageHelper.escapeQuote(desComentario) + "'";
				}
				first = false;
			} else {
				updateValues = updateValues + ",DES_COMENTARIO";
				if (desComentarioNull) {
					updateValues = updateValues + "=null";
				} else {
					updateValues = updateValues + "='" + SQLLanguageHelper.escapeQuote(desComentario) + "'";
				}
			}
		} 
		if (first) {
			return false;
		}
		
		first = true;
		if (true) {
			if (first) {
				// Uses previousLock, not the advanced lock, so a row changed between the count
				// query and this statement matches nothing.
				selectWhere = selectWhere + "ID_SUIN_COMENTARIOS" + "=" + idSuinComentarios + " AND OPTIMIST_LOCK = " + previousLock;
				first = false;
			} else {
				selectWhere = selectWhere + " AND " + "ID_SUIN_COMENTARIOS" + "=" + idSuinComentarios;
			}
		} 
		int affected;
		affected = 0;
		try { 
			dbStatement = dbConn.createStatement();
			// affected is 0 when the key is gone or the lock no longer matches, and that case is
			// reported as GcgcCorruptedRegisterException.
			affected = dbStatement.executeUpdate("UPDATE CENOPE_SUIN_COMENTARIOS SET " + updateValues + " WHERE " + selectWhere);
			dbStatement.close();
			if (affected == 0) {
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			}
			return true;
		} catch (java.sql.SQLException e) {
			if (dbStatement != null) {
				dbStatement.close();
			}
			throw e;
		}
	}
	
	/**
	 * Same count pre-check as update, then a DELETE limited to the key and the held lock; the
	 * bean's fields are not changed.
	 */
	public boolean delete(Connection dbConn) throws java.sql.SQLException, GcgcCorruptedRegisterException {
		String selectWhere = new String();
		boolean first = true;
		ResultSet rs = null;
		Statement dbStatement = null;
		long count = 0;
		
		// valida la actualizacion del optimistlock
		selectWhere = "ID_SUIN_COMENTARIOS = " + idSuinComentarios + " AND OPTIMIST_LOCK = " + optimistLock;
		try { 
			dbStatement = dbConn.createStatement();
			rs = dbStatement.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_COMENTARIOS WHERE " + selectWhere);
			rs.next();	
			count = rs.getLong("RECORD_COUNT");
			rs.close();
			dbStatement.close();
		} catch (SQLException e) {
			if (rs!=null){
				rs.close();
			}
			if (dbStatement!=null) {
				dbStatement.close();
			}
		}
		selectWhere = "";
		if (count == 0) {
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		if (first) {
			// The WHERE clause holds only the key here; the lock condition is appended when the
			// DELETE statement is built.
			selectWhere = selectWhere + "ID_SUIN_COMENTARIOS" + "=" + idSuinComentarios;
			first = false;
		} else {
			selectWhere = selectWhere + " AND " + "ID_SUIN_COMENTARIOS" + "=" + idSuinComentarios;
		}
		int affected;
		affected = 0;
		try { 
			dbStatement = dbConn.createStatement();
			// rows is 0 if the row was removed or its lock changed after the count query, which
			// raises the same exception.
			int rows = dbStatement.executeUpdate("DELETE CENOPE_SUIN_COMENTARIOS WHERE " + selectWhere + " AND OPTIMIST_LOCK = " + optimistLock);
			dbStatement.close();
			if (rows == 0)
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			return true;
		} catch (java.sql.SQLException e) {
			if (dbStatement != null) {
				dbStatement.close();
			}
			throw e;
		}
	}
	
	/**
	 * Returns null when no row has this key. Otherwise it returns a bean filled by loadResultSet
	 * with every modified flag clear, so a following update writes only the changed columns plus
	 * the lock.
	 */
	public static CenopeSuinComentarios read(Connection dbConn, long anIdSuinComentarios) throws java.sql.SQLException {
		String selectWhere = new String();
		CenopeSuinComentarios bean = new CenopeSuinComentarios();
		selectWhere = "ID_SUIN_COMENTARIOS = " + anIdSuinComentarios;
		Statement dbStatement = dbConn.createStatement();
		ResultSet rs = dbStatement.executeQuery("SELECT * FROM CENOPE_SUIN_COMENTARIOS WHERE " + selectWhere);
		if (rs.next()) {
			bean.loadResultSet(rs);
		} else {
			bean = null;
		}
		rs.close();
		dbStatement.close();
		return bean;
	}
	
	/**
	 * Reads the current row by column name and sets each null flag from wasNull right after
	 * reading that column. Modified flags are left as they were.
	 */
	public void loadResultSet(ResultSet rs) throws java.sql.SQLException {
		idSuinComentarios=(rs.getLong("ID_SUIN_COMENTARIOS"));
		idSuinComentariosNull=(rs.wasNull());
		codUsuarioAct=(rs.getString("COD_USUARIO_ACT"));
		codUsuarioActNull=(rs.wasNull());
		if (rs.getDate("FEC_HOR_ACT")!=null) {
			// Rewrapped from its millisecond value into a new java.sql.Date; the wasNull check
			// that follows still refers to the FEC_HOR_ACT read.
			fecHorAct=(new Date(rs.getDate("FEC_HOR_ACT").getTime()));
		}
		else
			fecHorAct=(null);
		fecHorActNull=(rs.wasNull());
		optimistLock=(rs.getLong("OPTIMIST_LOCK"));
		optimistLockNull=(rs.wasNull());
		idSuinIncidencias=(rs.getLong("ID_SUIN_INCIDENCIAS"));
		idSuinIncidenciasNull=(rs.wasNull());
		if (rs.getTimestamp("FEC_HOR_COMENTARIO_TS") != null) {
			// Kept as the Timestamp returned by the driver, without rewrapping.
			fecHorComentarioTs = rs.getTimestamp("FEC_HOR_COMENTARIO_TS");
		}
		else
			fecHorComentarioTs=(null);
		fecHorComentarioTsNull=(rs.wasNull());
		codUsuarioComentario=(rs.getString("COD_USUARIO_COMENTARIO"));
		codUsuarioComentarioNull=(rs.wasNull());
		desComentario=(rs.getString("DES_COMENTARIO"));
		desComentarioNull=(rs.wasNull());
	}
	
	/**
	 * where and orderBy are raw SQL fragments added as given; a null or blank value leaves that
	 * clause out. Returns an empty Vector when nothing matches, otherwise one fresh bean per row
	 * in result order.
	 */
	public static Vector search(Connection dbConn, String where, String orderBy) throws java.sql.SQLException {
		String query = "SELECT * FROM CENOPE_SUIN_COMENTARIOS ";
		if (where != null) {
			if (where.trim().compareTo("")!=0){
				query = query + "WHERE " + where + " ";
			}
		}
		if (orderBy != null) {
			if (orderBy.trim().compareTo("")!=0) {
				query = query + " ORDER BY " + orderBy + " ";
			}
		}
		
		Statement dbStatement = dbConn.createStatement();
		ResultSet rs = dbStatement.executeQuery(query);
		Vector beans = new Vector();
		
		while (rs.next()) {
			CenopeSuinComentarios bean = new CenopeSuinComentarios();
			bean.loadResultSet(rs);
			beans.addElement(bean);
		}
		rs.close();
		dbStatement.close();
		return beans;
	}
	
	/**
	 * COUNT(*) always yields one row, so rs.next() is not checked; the result is 0 when nothing
	 * matches.
	 */
	public static long countByCriteria(Connection dbConn, String where) throws java.sql.SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_COMENTARIOS ";
		if (where != null) {
			if (where.trim().compareTo("")!=0){
				query = query + "WHERE " + where + " ";
			}
		}
		
		Statement dbStatement = dbConn.createStatement();
		ResultSet rs = dbStatement.executeQuery(query);
		rs.next();	
		long count = rs.getLong("RECORD_COUNT");
		rs.close();
		dbStatement.close();
		
		return count;
	}

	/**
	 * sumField is placed into the SQL as given. SUM over no matching rows gives SQL NULL, which
	 * getDouble reads as 0.0, so an empty match and a true zero sum look the same.
	 */
	private static double sumByCriteria(Connection dbConn, String where, String sumField) throws java.sql.SQLException {
		String query = "SELECT SUM(" + sumField + ") AS SUMATORY FROM CENOPE_SUIN_COMENTARIOS ";
		if (where != null) {
			if (where.trim().compareTo("")!=0){
				query = query + "WHERE " + where + " ";
			}
		}
		
		Statement dbStatement = dbConn.createStatement();
		ResultSet rs = dbStatement.executeQuery(query);
		rs.next();	
		double sumatory = rs.getDouble("SUMATORY");
		rs.close();
		dbStatement.close();
		
		return sumatory;
	}
	

	/**
	 * aFunction and field are both spliced into the SELECT. A BigDecimal result becomes a Double
	 * and a Timestamp becomes a java.sql.Date with the same milliseconds; other types come back as
	 * the driver returned them. The result is null when no row comes back or the value is SQL
	 * NULL, as with MAX over no rows.
	 */
	private static Object functionByCriteria(Connection dbConn, String where, String field, String aFunction) throws java.sql.SQLException {
		String query = "SELECT " + aFunction + "(" + field + ") AS CALCULATION FROM CENOPE_SUIN_COMENTARIOS ";
		if (where != null) {
			if (where.trim().compareTo("")!=0){
				query = query + "WHERE " + where + " ";
			}
		}
		
		Statement dbStatement = dbConn.createStatement();
		ResultSet rs = dbStatement.executeQuery(query);
        Object aValue = null;
		if (rs.next()) {	
			aValue = rs.getObject("CALCULATION");
			if (aValue instanceof BigDecimal) {
				aValue= new Double(((BigDecimal)aValue).doubleValue());	
			} else if (aValue instanceof Timestamp) {
				aValue = new Date( ((Timestamp)aValue).getTime() );	
			}
		} 
		rs.close();
		dbStatement.close();
		
		return aValue;
	}

	/**
	 * Returns the largest value of field under the condition, converted as functionByCriteria
	 * describes.
	 */
	public static Object maxByCriteria(Connection dbConn, String where, String field) throws java.sql.SQLException {
		return functionByCriteria(dbConn, where, field, "MAX");
	}

	/**
	 * Returns the smallest value of field under the condition, with the same conversions as
	 * maxByCriteria.
	 */
	public static Object minByCriteria(Connection dbConn, String where, String field) throws java.sql.SQLException {
		return functionByCriteria(dbConn, where, field, "MIN");
	}
	
	/**
	 * Takes the next value of the Pool sequence named by this class's full name and sets it
	 * through setIdSuinComentarios, which marks the id modified so the next insert writes it.
	 */
	public void newId() throws java.sql.SQLException {
		setIdSuinComentarios(Pool.getInstance().getSequence(this.getClass().getName()));
	}
}
