/*
 * Maps one row of table CENOPE_SUIN_CONFIG_CAMPOS to an object and issues the SQL that reads,
 * inserts, updates and deletes it. Each column is held in three fields: the value, a Null flag and
 * a Modified flag. Setters raise Modified, and insert and update build their column lists only
 * from columns whose Modified flag is set. Update and delete first check that the row's ID and
 * OPTIMIST_LOCK still match the values held in memory, and update advances that lock number. The
 * static query helpers put caller-supplied WHERE, ORDER BY and column text directly into the SQL
 * string and build objects through loadResultSet.
 */
package com.cydenex.ocen.operacion.segas.persistence;

/*
* Reconstruye un objeto del tipo  CenopeSuinConfigCampos
* Fuente: CENOPE_SUIN_CONFIG_CAMPOS
*/
public class CenopeSuinConfigCampos  {

	/**
	 * Primary key value; read, update and delete use it in their WHERE clauses, so it must hold
	 * the row's ID before calling update or delete.
	 */
	private long idSuinConfigCampos;
	/**
	 * Each column uses the same flag pair. The Null flag starts true and the Modified flag starts
	 * false. set* makes Modified true and Null false, setNull* makes both true, and loadResultSet
	 * rewrites only Null. A freshly loaded object therefore has nothing marked modified until a
	 * setter is called.
	 */
	private boolean idSuinConfigCamposNull = true;
	private boolean idSuinConfigCamposModified = false;
	private String codNodoAsociado;
	private boolean codNodoAsociadoNull = true;
	private boolean codNodoAsociadoModified = false;
	private String codCampo;
	private boolean codCampoNull = true;
	private boolean codCampoModified = false;
	private String desCampo;
	private boolean desCampoNull = true;
	private boolean desCampoModified = false;
	private boolean indObligatorio;
	private boolean indObligatorioNull = true;
	private boolean indObligatorioModified = false;
	/**
	 * Version number for optimistic locking. insert writes 1, and each update moves it forward so
	 * that a stale copy no longer matches the row.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	/**
	 * Held as java.sql.Date. The SQL text sent for this column carries hours, minutes and seconds,
	 * so any time part kept here is stored in the row.
	 */
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	/**
	 * Obtiene el valor de idSuinConfigCampos
	 * Descripción:  Código único en la tabla 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.ID_SUIN_CONFIG_CAMPOS 
	 */
	public long getIdSuinConfigCampos() {
		return idSuinConfigCampos;
	}

	/**
	 * Fija el valor de idSuinConfigCampos
	 * Descripción:  Código único en la tabla 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.ID_SUIN_CONFIG_CAMPOS 
	 */
	public void setIdSuinConfigCampos(long idSuinConfigCampos) {
		this.idSuinConfigCampos = idSuinConfigCampos;
		this.idSuinConfigCamposModified = true;
		this.idSuinConfigCamposNull = false;
	}

	/**
	 * Fija nulo el objeto idSuinConfigCampos
	 * Descripción:  Código único en la tabla 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.ID_SUIN_CONFIG_CAMPOS 
	 */
	public void setNullIdSuinConfigCampos() {
		// The value is zeroed, so getIdSuinConfigCampos returns 0 for a null ID. Only
		// isNullIdSuinConfigCampos tells a null apart from a real 0.
		this.idSuinConfigCampos = 0;
		this.idSuinConfigCamposModified = true;
		this.idSuinConfigCamposNull = true;
	}

	/**
	 * Sumatoria de idSuinConfigCampos por criterio
	 * Descripción:  Código único en la tabla 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.ID_SUIN_CONFIG_CAMPOS 
	 */
	public static double sumIdSuinConfigCampos(java.sql.Connection connection, String whereClause) throws java.sql.SQLException {
		// Runs SELECT SUM(ID_SUIN_CONFIG_CAMPOS) through sumByCriteria. whereClause is raw SQL
		// text and may be null or blank to cover the whole table.
		return sumByCriteria(connection, whereClause, "ID_SUIN_CONFIG_CAMPOS");
	}

	/**
	 * Indica si idSuinConfigCampos es nulo
	 * Descripción:  Código único en la tabla 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.ID_SUIN_CONFIG_CAMPOS 
	 */
	public boolean isNullIdSuinConfigCampos() {
		return idSuinConfigCamposNull;
	}

	/**
	 * Obtiene el valor de codNodoAsociado
	 * Descripción:  Código del nodo  
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_NODO_ASOCIADO 
	 */
	public String getCodNodoAsociado() {
		// A null field and the literal text "null" both come back as "". Callers that must tell
		// SQL NULL apart from an empty value should use isNullCodNodoAsociado.
		if (codNodoAsociado == null) return "";
		if (codNodoAsociado.compareTo("null")==0) return "";
		return codNodoAsociado;
	}

	/**
	 * Fija el valor de codNodoAsociado
	 * Descripción:  Código del nodo  
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_NODO_ASOCIADO 
	 */
	public void setCodNodoAsociado(String codNodoAsociado) {
		// Passing a Java null here still marks the column as not null. Use setNullCodNodoAsociado
		// to write SQL NULL on insert or update.
		this.codNodoAsociado = codNodoAsociado;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = false;
	}

	/**
	 * Fija nulo el objeto codNodoAsociado
	 * Descripción:  Código del nodo  
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_NODO_ASOCIADO 
	 */
	public void setNullCodNodoAsociado() {
		this.codNodoAsociado = null;
		this.codNodoAsociadoModified = true;
		this.codNodoAsociadoNull = true;
	}

	/**
	 * Indica si codNodoAsociado es nulo
	 * Descripción:  Código del nodo  
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_NODO_ASOCIADO 
	 */
	public boolean isNullCodNodoAsociado() {
		return codNodoAsociadoNull;
	}

	/**
	 * Obtiene el valor de codCampo
	 * Descripción:  Código del campo 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_CAMPO 
	 */
	public String getCodCampo() {
		// Same rule as the other string getters: null or "null" is returned as "".
		if (codCampo == null) return "";
		if (codCampo.compareTo("null")==0) return "";
		return codCampo;
	}

	/**
	 * Fija el valor de codCampo
	 * Descripción:  Código del campo 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_CAMPO 
	 */
	public void setCodCampo(String codCampo) {
		this.codCampo = codCampo;
		this.codCampoModified = true;
		this.codCampoNull = false;
	}

	/**
	 * Fija nulo el objeto codCampo
	 * Descripción:  Código del campo 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_CAMPO 
	 */
	public void setNullCodCampo() {
		this.codCampo = null;
		this.codCampoModified = true;
		this.codCampoNull = true;
	}

	/**
	 * Indica si codCampo es nulo
	 * Descripción:  Código del campo 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_CAMPO 
	 */
	public boolean isNullCodCampo() {
		return codCampoNull;
	}

	/**
	 * Obtiene el valor de desCampo
	 * Descripción:  Descripción del campo 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.DES_CAMPO 
	 */
	public String getDesCampo() {
		if (desCampo == null) return "";
		if (desCampo.compareTo("null")==0) return "";
		return desCampo;
	}

	/**
	 * Fija el valor de desCampo
	 * Descripción:  Descripción del campo 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.DES_CAMPO 
	 */
	public void setDesCampo(String desCampo) {
		this.desCampo = desCampo;
		this.desCampoModified = true;
		this.desCampoNull = false;
	}

	/**
	 * Fija nulo el objeto desCampo
	 * Descripción:  Descripción del campo 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.DES_CAMPO 
	 */
	public void setNullDesCampo() {
		this.desCampo = null;
		this.desCampoModified = true;
		this.desCampoNull = true;
	}

	/**
	 * Indica si desCampo es nulo
	 * Descripción:  Descripción del campo 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.DES_CAMPO 
	 */
	public boolean isNullDesCampo() {
		return desCampoNull;
	}

	/**
	 * Obtiene el valor de indObligatorio
	 * Descripción:  Indicador de obligatoriedad 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.IND_OBLIGATORIO 
	 */
	public boolean getIndObligatorio() {
		// Returns false both for a false value and for a null column; isNullIndObligatorio tells
		// the two apart.
		return indObligatorio;
	}

	/**
	 * Fija el valor de indObligatorio
	 * Descripción:  Indicador de obligatoriedad 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.IND_OBLIGATORIO 
	 */
	public void setIndObligatorio(boolean indObligatorio) {
		this.indObligatorio = indObligatorio;
		this.indObligatorioModified = true;
		this.indObligatorioNull = false;
	}

	/**
	 * Fija nulo el objeto indObligatorio
	 * Descripción:  Indicador de obligatoriedad 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.IND_OBLIGATORIO 
	 */
	public void setNullIndObligatorio() {
		this.indObligatorio = false;
		this.indObligatorioModified = true;
		this.indObligatorioNull = true;
	}

	/**
	 * Sumatoria de indObligatorio por criterio
	 * Descripción:  Indicador de obligatoriedad 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.IND_OBLIGATORIO 
	 */
	public static double sumIndObligatorio(java.sql.Connection connection, String whereClause) throws java.sql.SQLException {
		// insert and update write this column as 1 or 0, so for rows written by this class the sum
		// equals the count of rows whose flag is true that match whereClause.
		return sumByCriteria(connection, whereClause, "IND_OBLIGATORIO");
	}

	/**
	 * Indica si indObligatorio es nulo
	 * Descripción:  Indicador de obligatoriedad 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.IND_OBLIGATORIO 
	 */
	public boolean isNullIndObligatorio() {
		return indObligatorioNull;
	}

	/**
	 * Obtiene el valor de optimistLock
	 * Descripción:  Atributo de bloqueo optimista 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.OPTIMIST_LOCK 
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Fija el valor de optimistLock
	 * Descripción:  Atributo de bloqueo optimista 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.OPTIMIST_LOCK 
	 */
	public void setOptimistLock(long optimistLock) {
		this.optimistLock = optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Fija nulo el objeto optimistLock
	 * Descripción:  Atributo de bloqueo optimista 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.OPTIMIST_LOCK 
	 */
	public void setNullOptimistLock() {
		// The in-memory value drops to 0, but insert and update test the Null flag first and send
		// SQL null instead of 0.
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	/**
	 * Sumatoria de optimistLock por criterio
	 * Descripción:  Atributo de bloqueo optimista 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.OPTIMIST_LOCK 
	 */
	public static double sumOptimistLock(java.sql.Connection connection, String whereClause) throws java.sql.SQLException {
		return sumByCriteria(connection, whereClause, "OPTIMIST_LOCK");
	}

	/**
	 * Indica si optimistLock es nulo
	 * Descripción:  Atributo de bloqueo optimista 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.OPTIMIST_LOCK 
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	/**
	 * Obtiene el valor de fecHorAct
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.FEC_HOR_ACT 
	 */
	public java.sql.Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 * Fija el valor de fecHorAct sin la hora
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.FEC_HOR_ACT 
	 */
	public void setFecHorAct(java.sql.Date fecHorAct) {
		// The value goes through SQLLanguageHelper.simpleDateWithoutTime before it is stored.
		// setFecHorActExtended stores the argument unchanged instead.
		this.fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(fecHorAct);
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	/**
	 * Fija el valor de fecHorAct conservando la hora
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.FEC_HOR_ACT 
	 */
	public void setFecHorActExtended(java.sql.Date fecHorAct) {
		// copy uses this setter, so a copy keeps the exact date value of its source.
		this.fecHorAct = fecHorAct;
		this.fecHorActModified = true;
		this.fecHorActNull = false;
	}

	/**
	 * Fija nulo el objeto fecHorAct
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.FEC_HOR_ACT 
	 */
	public void setNullFecHorAct() {
		this.fecHorAct = null;
		this.fecHorActModified = true;
		this.fecHorActNull = true;
	}

	/**
	 * Indica si fecHorAct es nulo
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.FEC_HOR_ACT 
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}

	/**
	 * Obtiene el valor de codUsuarioAct
	 * Descripción:  Código del usuario 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_USUARIO_ACT 
	 */
	public String getCodUsuarioAct() {
		if (codUsuarioAct == null) return "";
		if (codUsuarioAct.compareTo("null")==0) return "";
		return codUsuarioAct;
	}

	/**
	 * Fija el valor de codUsuarioAct
	 * Descripción:  Código del usuario 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_USUARIO_ACT 
	 */
	public void setCodUsuarioAct(String codUsuarioAct) {
		this.codUsuarioAct = codUsuarioAct;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = false;
	}

	/**
	 * Fija nulo el objeto codUsuarioAct
	 * Descripción:  Código del usuario 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_USUARIO_ACT 
	 */
	public void setNullCodUsuarioAct() {
		this.codUsuarioAct = null;
		this.codUsuarioActModified = true;
		this.codUsuarioActNull = true;
	}

	/**
	 * Indica si codUsuarioAct es nulo
	 * Descripción:  Código del usuario 
	 * Fuente: CENOPE_SUIN_CONFIG_CAMPOS.COD_USUARIO_ACT 
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}

	/**
	 * Crea una copia del objeto   CenopeSuinConfigCampos
	 */
	public CenopeSuinConfigCampos copy() {
		// Every column of the copy goes through either set* or setNull*, so all of its Modified
		// flags end up true. Inserting a copy therefore writes every column, and updating one
		// rewrites them all.
		CenopeSuinConfigCampos cenopeSuinConfigCamposAux = new  CenopeSuinConfigCampos();
		if (this.idSuinConfigCamposNull) {
			cenopeSuinConfigCamposAux.setNullIdSuinConfigCampos();
		} else {
			cenopeSuinConfigCamposAux.setIdSuinConfigCampos(getIdSuinConfigCampos());
		}
		if (this.codNodoAsociadoNull) {
			cenopeSuinConfigCamposAux.setNullCodNodoAsociado();
		} else {
			// The value is copied through the getter, so a source holding the text "null" gives
			// the copy "" marked as not null. A source holding a Java null with the Null flag
			// false gives the copy "" as well.
			cenopeSuinConfigCamposAux.setCodNodoAsociado(getCodNodoAsociado());
		}
		if (this.codCampoNull) {
			cenopeSuinConfigCamposAux.setNullCodCampo();
		} else {
			cenopeSuinConfigCamposAux.setCodCampo(getCodCampo());
		}
		if (this.desCampoNull) {
			cenopeSuinConfigCamposAux.setNullDesCampo();
		} else {
			cenopeSuinConfigCamposAux.setDesCampo(getDesCampo());
		}
		if (this.indObligatorioNull) {
			cenopeSuinConfigCamposAux.setNullIndObligatorio();
		} else {
			cenopeSuinConfigCamposAux.setIndObligatorio(getIndObligatorio());
		}
		if (this.optimistLockNull) {
			cenopeSuinConfigCamposAux.setNullOptimistLock();
		} else {
			cenopeSuinConfigCamposAux.setOptimistLock(getOptimistLock());
		}
		if (this.fecHorActNull) {
			cenopeSuinConfigCamposAux.setNullFecHorAct();
		} else {
			cenopeSuinConfigCamposAux.setFecHorActExtended(getFecHorAct());
		}
		if (this.codUsuarioActNull) {
			cenopeSuinConfigCamposAux.setNullCodUsuarioAct();
		} else {
			cenopeSuinConfigCamposAux.setCodUsuarioAct(getCodUsuarioAct());
		}
		return cenopeSuinConfigCamposAux;
	}

	/**
	 * Inserta el objeto en la base de datos
	 */
	public  boolean insert(java.sql.Connection connection) throws java.sql.SQLException {
		// Walks the columns in a fixed order and appends each modified one to columnas and
		// valores. primero stays true until the first column is written, which decides whether a
		// leading comma is needed.
		java.sql.Statement statement = null;
		String columnas = new String();
		String valores = new String();
		boolean primero = true;
		if (idSuinConfigCamposModified) {
			if (primero) {
				columnas = columnas + "ID_SUIN_CONFIG_CAMPOS";
				if (idSuinConfigCamposNull) {
					// A column marked Modified but Null is written as the literal null, so
					// explicitly nulled columns appear in the INSERT.
					valores = valores + "null";
				} else {
					valores = valores + idSuinConfigCampos;
				}
			} else {
				columnas = columnas + ",ID_SUIN_CONFIG_CAMPOS";
				if (idSuinConfigCamposNull) {
					valores = valores + ",null";
				} else {
					valores = valores + ","+idSuinConfigCampos;
				}
			}
			primero = false;
		}
		if (codNodoAsociadoModified) {
			if (primero) {
				columnas = columnas + "COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) {
					valores = valores + "null";
				} else {
					// Text values are passed through SQLLanguageHelper.escapeQuote and wrapped in
					// single quotes inside the SQL string.
					valores = valores + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
				}
			} else {
				columnas = columnas + ",COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) {
					valores = valores + ",null";
				} else {
					valores = valores + ",'"+isf.persistence.SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
				}
			}
			primero = false;
		}
		if (codCampoModified) {
			if (primero) {
				columnas = columnas + "COD_CAMPO";
				if (codCampoNull) {
					valores = valores + "null";
				} else {
					valores = valores + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codCampo)+"'";
				}
			} else {
				columnas = columnas + ",COD_CAMPO";
				if (codCampoNull) {
					valores = valores + ",null";
				} else {
					valores = valores + ",'"+isf.persistence.SQLLanguageHelper.escapeQuote(codCampo)+"'";
				}
			}
			primero = false;
		}
		if (desCampoModified) {
			if (primero) {
				columnas = columnas + "DES_CAMPO";
				if (desCampoNull) {
					valores = valores + "null";
				} else {
					valores = valores + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(desCampo)+"'";
				}
			} else {
				columnas = columnas + ",DES_CAMPO";
				if (desCampoNull) {
					valores = valores + ",null";
				} else {
					valores = valores + ",'"+isf.persistence.SQLLanguageHelper.escapeQuote(desCampo)+"'";
				}
			}
			primero = false;
		}
		if (indObligatorioModified) {
			if (primero) {
				columnas = columnas + "IND_OBLIGATORIO";
				if (indObligatorioNull) {
					valores = valores + "null";
				} else {
					// The boolean is stored as a number: true becomes 1 and false becomes 0.
					if ( indObligatorio ) { valores = valores + 1; } else { valores = valores + 0;};
				}
			} else {
				columnas = columnas + ",IND_OBLIGATORIO";
				if (indObligatorioNull) {
					valores = valores + ",null";
				} else {
					if ( indObligatorio ) { valores = valores + ",1"; } else { valores = valores + ",0";};
				}
			}
			primero = false;
		}
		// Forces OPTIMIST_LOCK to 1 and marks it modified, whatever value the object held before.
		// The lock column is appended below without checking its Modified flag.
		this.setOptimistLock(1);
		String columnasLocales = columnas;
		String valoresLocal = valores;
		if (primero) {
			primero = false;
			columnasLocales = columnasLocales + "OPTIMIST_LOCK";
			if (optimistLockNull) {
				valoresLocal = valoresLocal + "null";
			} else {
				valoresLocal = valoresLocal + optimistLock;
			}
		} else {
			columnasLocales = columnasLocales + ",OPTIMIST_LOCK";
			if (optimistLockNull) {
				valoresLocal = valoresLocal + ",null";
			} else {
				valoresLocal = valoresLocal + ","+optimistLock;
			}
		}
		if (fecHorActModified) {
			if (primero) {
				columnasLocales = columnasLocales + "FEC_HOR_ACT";
				if (fecHorActNull) {
					valoresLocal = valoresLocal + "null";
				} else {
					// The date is turned into text by simpleDateToFullString and read back by
					// TO_DATE with the pattern 'YYYY-MM-DD HH24:MI:SS'.
					valoresLocal = valoresLocal + "TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			} else {
				columnasLocales = columnasLocales + ",FEC_HOR_ACT";
				if (fecHorActNull) {
					valoresLocal = valoresLocal + ",null";
				} else {
					valoresLocal = valoresLocal + ",TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
			primero = false;
		}
		if (codUsuarioActModified) {
			if (primero) {
				columnasLocales = columnasLocales + "COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					valoresLocal = valoresLocal + "null";
				} else {
					valoresLocal = valoresLocal + "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
				}
			} else {
				columnasLocales = columnasLocales + ",COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					valoresLocal = valoresLocal + ",null";
				} else {
					valoresLocal = valoresLocal + ",'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
				}
			}
			primero = false;
		}
		columnas = columnasLocales;
		valores = valoresLocal;
		if (primero) {
			return false;
		} else {
			try {
				statement = connection.createStatement();
				// For example, with only codCampo "A" set and the lock forced to 1, this sends
				// INSERT INTO CENOPE_SUIN_CONFIG_CAMPOS (COD_CAMPO,OPTIMIST_LOCK) VALUES ('A',1),
				// assuming escapeQuote leaves "A" unchanged. The method returns true once
				// executeUpdate returns.
				statement.executeUpdate("INSERT INTO CENOPE_SUIN_CONFIG_CAMPOS " + "(" + columnas + ")" + " VALUES " + "(" + valores + ")");
				statement.close();
				return true;
			} catch (java.sql.SQLException SQLExceptionObject) {
				// Closes the statement and passes the original SQLException on to the caller.
				// Modified flags are never cleared by insert, whether it succeeds or fails.
				if (statement!=null) statement.close();
				throw SQLExceptionObject;
			}
		}
	}

	/**
	 * Actualiza el registro en la base de datos
	 */
	public  boolean update(java.sql.Connection connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		// Kept before the lock is advanced further down, so the final WHERE matches the version
		// the row had when this object was read.
		long oldOptimistLock = optimistLock;
		java.sql.Statement statement = null;
		java.sql.ResultSet resultSet = null;
		String jdbcQuery = "";
		String setItems = new String();
		String whereItems = new String();
		boolean primero = true;
		boolean primeroWhere = true;
		// Verificacion del LOCK
		long recordCount = 0;
		try {
			statement = connection.createStatement();
			// Checks that a row exists with this ID and the in-memory lock value.
			String whereClause = "ID_SUIN_CONFIG_CAMPOS" + " = " + idSuinConfigCampos + " AND " + "OPTIMIST_LOCK" + " = " + optimistLock;
			jdbcQuery = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_CONFIG_CAMPOS WHERE " + whereClause;
			resultSet = statement.executeQuery(jdbcQuery);
			resultSet.next();
			recordCount = resultSet.getLong("RECORD_COUNT");
			resultSet.close();
			statement.close();
		} catch (java.sql.SQLException SQLExceptionObject) {
			if (resultSet!=null) resultSet.close();
			if (statement!=null) statement.close();
		}
		// Zero matching rows means the row is gone or its OPTIMIST_LOCK differs from this
		// object's, so nothing is written.
		if (recordCount==0) {
			throw (new isf.persistence.GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, " +  "vuelva a obtenerlo de nuevo."));
		}
		String setItemsLocal = setItems;
		String whereItemsLocal = whereItems;
		// The SET list is built the way insert builds its column list: only modified columns, in
		// the same fixed order. ID_SUIN_CONFIG_CAMPOS is included if it was set.
		if (idSuinConfigCamposModified) {
			if (primero) {
				setItemsLocal = setItemsLocal + "ID_SUIN_CONFIG_CAMPOS";
				if (idSuinConfigCamposNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					setItemsLocal = setItemsLocal + "="+ idSuinConfigCampos;
				}
			} else {
				setItemsLocal = setItemsLocal + ",ID_SUIN_CONFIG_CAMPOS";
				if (idSuinConfigCamposNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					setItemsLocal = setItemsLocal + "="+ idSuinConfigCampos;
				}
			}
			primero = false;
		}
		if (codNodoAsociadoModified) {
			if (primero) {
				setItemsLocal = setItemsLocal + "COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					setItemsLocal = setItemsLocal + "="+ "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
				}
			} else {
				setItemsLocal = setItemsLocal + ",COD_NODO_ASOCIADO";
				if (codNodoAsociadoNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					setItemsLocal = setItemsLocal + "="+ "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codNodoAsociado)+"'";
				}
			}
			primero = false;
		}
		if (codCampoModified) {
			if (primero) {
				setItemsLocal = setItemsLocal + "COD_CAMPO";
				if (codCampoNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					setItemsLocal = setItemsLocal + "="+ "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codCampo)+"'";
				}
			} else {
				setItemsLocal = setItemsLocal + ",COD_CAMPO";
				if (codCampoNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					setItemsLocal = setItemsLocal + "="+ "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codCampo)+"'";
				}
			}
			primero = false;
		}
		if (desCampoModified) {
			if (primero) {
				setItemsLocal = setItemsLocal + "DES_CAMPO";
				if (desCampoNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					setItemsLocal = setItemsLocal + "="+ "'"+isf.persistence.SQLLanguageHelper.escapeQuote(desCampo)+"'";
				}
			} else {
				setItemsLocal = setItemsLocal + ",DES_CAMPO";
				if (desCampoNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					setItemsLocal = setItemsLocal + "="+ "'"+isf.persistence.SQLLanguageHelper.escapeQuote(desCampo)+"'";
				}
			}
			primero = false;
		}
		if (indObligatorioModified) {
			if (primero) {
				setItemsLocal = setItemsLocal + "IND_OBLIGATORIO";
				if (indObligatorioNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					if ( indObligatorio ) { setItemsLocal = setItemsLocal + "="+1; } else { setItemsLocal = setItemsLocal + "="+0;};
				}
			} else {
				setItemsLocal = setItemsLocal + ",IND_OBLIGATORIO";
				if (indObligatorioNull) {
					setItemsLocal = setItemsLocal + "=null";
				} else {
					if ( indObligatorio ) { setItemsLocal = setItemsLocal + "="+1; } else { setItemsLocal = setItemsLocal + "="+0;};
				}
			}
			primero = false;
		}
		String setItemsLocalLock = setItemsLocal;
		if (primero) {
			primero = false;
			setItemsLocalLock = setItemsLocalLock + "OPTIMIST_LOCK";
			if (optimistLockNull) {
				setItemsLocalLock = setItemsLocalLock + "=null";
			} else {
				// The lock cycles from 0 to 99. For example, 5 becomes 6 and 99 becomes 0. The new
				// value is stored in the object through setOptimistLock before the statement runs.
				if (optimistLock ==99) {
					this.setOptimistLock(0);
				} else {
					this.setOptimistLock(optimistLock+1);
				}
				// The lock column is appended on every update, even when it was not marked
				// modified.
				setItemsLocalLock = setItemsLocalLock + "="+optimistLock;
			}
		} else {
			setItemsLocalLock = setItemsLocalLock + ",OPTIMIST_LOCK";
			if (optimistLockNull) {
				// When the lock is null, the SET writes OPTIMIST_LOCK=null and the in-memory value
				// is not advanced.
				setItemsLocalLock = setItemsLocalLock + "=null";
			} else {
				if (optimistLock ==99) {
					this.setOptimistLock(0);
				} else {
					this.setOptimistLock(optimistLock+1);
				}
				setItemsLocalLock = setItemsLocalLock + "="+optimistLock;
			}
		}
		if (fecHorActModified) {
			if (primero) {
				setItemsLocalLock = setItemsLocalLock + "FEC_HOR_ACT";
				if (fecHorActNull) {
					setItemsLocalLock = setItemsLocalLock + "=null";
				} else {
					setItemsLocalLock = setItemsLocalLock + "="+ "TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			} else {
				setItemsLocalLock = setItemsLocalLock + ",FEC_HOR_ACT";
				if (fecHorActNull) {
					setItemsLocalLock = setItemsLocalLock + "=null";
				} else {
					setItemsLocalLock = setItemsLocalLock + "="+ "TO_DATE('"+isf.persistence.SQLLanguageHelper.simpleDateToFullString(fecHorAct)+"' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
			primero = false;
		}
		if (codUsuarioActModified) {
			if (primero) {
				setItemsLocalLock = setItemsLocalLock + "COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					setItemsLocalLock = setItemsLocalLock + "=null";
				} else {
					setItemsLocalLock = setItemsLocalLock + "="+ "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
				}
			} else {
				setItemsLocalLock = setItemsLocalLock + ",COD_USUARIO_ACT";
				if (codUsuarioActNull) {
					setItemsLocalLock = setItemsLocalLock + "=null";
				} else {
					setItemsLocalLock = setItemsLocalLock + "="+ "'"+isf.persistence.SQLLanguageHelper.escapeQuote(codUsuarioAct)+"'";
				}
			}
			primero = false;
		}
		setItems = setItemsLocalLock;
		if (primero) {
			// Si no hubo cambios
			return false;
		} else {
			if (primeroWhere) {
				whereItemsLocal = whereItemsLocal + "ID_SUIN_CONFIG_CAMPOS";
				whereItemsLocal = whereItemsLocal + "="+idSuinConfigCampos;
			} else {
				whereItemsLocal = whereItemsLocal + " AND ID_SUIN_CONFIG_CAMPOS";
				whereItemsLocal = whereItemsLocal + "="+idSuinConfigCampos;
			}
			whereItems = whereItemsLocal;
			try {
				statement = connection.createStatement();
				// For example, with desCampo set to "X", ID 7 and lock 5, this sends UPDATE
				// CENOPE_SUIN_CONFIG_CAMPOS SET DES_CAMPO='X',OPTIMIST_LOCK=6 WHERE
				// ID_SUIN_CONFIG_CAMPOS=7 AND OPTIMIST_LOCK = 5, assuming escapeQuote leaves "X"
				// unchanged.
				int rows = statement.executeUpdate("UPDATE CENOPE_SUIN_CONFIG_CAMPOS " + "SET " + setItems + " "+ "WHERE " + whereItems + " AND OPTIMIST_LOCK = " + oldOptimistLock);
				statement.close();
				// No rows updated means the row's version changed between the count check and this
				// statement. That case is reported as GcgcCorruptedRegisterException.
				if (rows == 0)
					throw (new isf.persistence.GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, " +  "vuelva a obtenerlo de nuevo."));
				return true;
			} catch (java.sql.SQLException SQLExceptionObject) {
				if (statement!=null) statement.close();
				throw SQLExceptionObject;
			}
		}
	}

	/**
	 * Borra el registro de la base de datos
	 */
	public  boolean delete(java.sql.Connection connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		// Runs the same ID-and-lock count check as update, then deletes only if the lock still
		// matches.
		java.sql.Statement statement = null;
		java.sql.ResultSet resultSet = null;
		String jdbcQuery = "";
		String whereItems = new String();
		boolean primeroWhere = true;
		// Verificacion del LOCK
		long recordCount = 0;
		try {
			statement = connection.createStatement();
			String whereClause = "ID_SUIN_CONFIG_CAMPOS" + " = " + idSuinConfigCampos + " AND " + "OPTIMIST_LOCK" + " = " + optimistLock;
			jdbcQuery = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_CONFIG_CAMPOS WHERE " + whereClause;
			resultSet = statement.executeQuery(jdbcQuery);
			resultSet.next();
			recordCount = resultSet.getLong("RECORD_COUNT");
			resultSet.close();
			statement.close();
		} catch (java.sql.SQLException SQLExceptionObject) {
			if (resultSet!=null) resultSet.close();
			// As in update, a failed count query leaves recordCount at 0 and ends in
			// GcgcCorruptedRegisterException.
			if (statement!=null) statement.close();
		}
		if (recordCount==0) {
			throw (new isf.persistence.GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, " +  "vuelva a obtenerlo de nuevo."));
		}
		String whereItemsLocal = whereItems;
		if (primeroWhere) {
			whereItemsLocal = whereItemsLocal + "ID_SUIN_CONFIG_CAMPOS";
			whereItemsLocal = whereItemsLocal + "="+idSuinConfigCampos;
		} else {
			whereItemsLocal = whereItemsLocal + " AND ID_SUIN_CONFIG_CAMPOS";
			whereItemsLocal = whereItemsLocal + "="+idSuinConfigCampos;
		}
		whereItems = whereItemsLocal;
		try {
			statement = connection.createStatement();
			// The lock value is used as it stands and is not advanced. For example, ID 7 and lock
			// 5 give DELETE CENOPE_SUIN_CONFIG_CAMPOS WHERE ID_SUIN_CONFIG_CAMPOS=7 AND
			// OPTIMIST_LOCK = 5.
			int rows = statement.executeUpdate("DELETE CENOPE_SUIN_CONFIG_CAMPOS " + "WHERE " + whereItems + " AND OPTIMIST_LOCK = " + optimistLock);
			statement.close();
			// No rows deleted after a successful check means the row changed in between; this
			// throws the same exception as update.
			if (rows == 0)
				throw (new isf.persistence.GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, " +  "vuelva a obtenerlo de nuevo."));
			return true;
		} catch (java.sql.SQLException SQLExceptionObject) {
			if (statement!=null) statement.close();
			throw SQLExceptionObject;
		}
	}

	/**
	 * Lee el registro desde la base de datos
	 */
	public static  CenopeSuinConfigCampos read(java.sql.Connection connection,long idSuinConfigCampos) throws java.sql.SQLException {
		// Looks the row up by ID and returns a loaded object, or null when no row matches. The
		// returned object has no Modified flags set.
		String jdbcQuery = "";
		CenopeSuinConfigCampos read = new  CenopeSuinConfigCampos();
		String whereClause= "ID_SUIN_CONFIG_CAMPOS" + " = " + idSuinConfigCampos;
		java.sql.Statement statement = connection.createStatement();
		jdbcQuery = "SELECT * FROM CENOPE_SUIN_CONFIG_CAMPOS WHERE " + whereClause;
		java.sql.ResultSet resultSet = statement.executeQuery(jdbcQuery);
		if (resultSet.next()) {
			read.loadResultSet(resultSet);
		} else {
			read = null;
		}
		resultSet.close();
		statement.close();
		return read;
	}

	/**
	 * Carga el objeto desde el resulset
	 */
	public  void loadResultSet(java.sql.ResultSet resultSet) throws java.sql.SQLException {
		//Obtiene los datos en columnas
		idSuinConfigCampos = resultSet.getLong("ID_SUIN_CONFIG_CAMPOS");
		// wasNull refers to the most recent get call, so each flag must be read immediately after
		// the get for its own column.
		idSuinConfigCamposNull = resultSet.wasNull();
		codNodoAsociado = resultSet.getString("COD_NODO_ASOCIADO");
		codNodoAsociadoNull = resultSet.wasNull();
		codCampo = resultSet.getString("COD_CAMPO");
		codCampoNull = resultSet.wasNull();
		desCampo = resultSet.getString("DES_CAMPO");
		desCampoNull = resultSet.wasNull();
		// getBoolean gives false for SQL NULL, and indObligatorioNull records that case.
		indObligatorio = resultSet.getBoolean("IND_OBLIGATORIO");
		indObligatorioNull = resultSet.wasNull();
		optimistLock = resultSet.getLong("OPTIMIST_LOCK");
		optimistLockNull = resultSet.wasNull();
		// A non-null date is fetched twice, once for the test and once for the copy. wasNull on
		// the next line follows the last of these calls.
		if (resultSet.getDate("FEC_HOR_ACT")!=null) {
			// A new java.sql.Date is built from the driver's millisecond value, keeping whatever
			// time part the driver returns.
			fecHorAct = new java.sql.Date(resultSet.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = resultSet.wasNull();
		codUsuarioAct = resultSet.getString("COD_USUARIO_ACT");
		codUsuarioActNull = resultSet.wasNull();
	}

	/**
	 * Busca los registros en la base de datos
	 */
	public static  java.util.Vector search(java.sql.Connection connection,String whereClause,String orderClause) throws java.sql.SQLException {
		// Builds SELECT * from the table, adding WHERE and ORDER BY only when those arguments are
		// non-null and not blank. Both are raw SQL text.
		String jdbcQuery = "SELECT * FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if (whereClause!=null && whereClause.trim().compareTo("")!=0) {
			jdbcQuery = jdbcQuery + "WHERE " + whereClause + " ";
		}
		if (orderClause!=null && orderClause.trim().compareTo("")!=0) {
			jdbcQuery = jdbcQuery + " ORDER BY " + orderClause + " ";
		}
		java.sql.Statement statement = connection.createStatement();
		java.sql.ResultSet resultSet = statement.executeQuery(jdbcQuery);
		java.util.Vector searchResult = new java.util.Vector();
		// Lectura de datos de la base de datos.
		while (resultSet.next()) {
			CenopeSuinConfigCampos localIterator = new  CenopeSuinConfigCampos();
			localIterator.loadResultSet(resultSet);
			searchResult.addElement(localIterator);
		}
		resultSet.close();
		statement.close();
		return searchResult;
	}

	/**
	 * Cuenta los registros en la base de datos
	 */
	public static long countByCriteria(java.sql.Connection connection,String whereClause) throws java.sql.SQLException {
		// Counts matching rows. A null or blank whereClause counts the whole table.
		String jdbcQuery = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if (whereClause!=null && whereClause.trim().compareTo("")!=0) {
			jdbcQuery = jdbcQuery + "WHERE " + whereClause + " ";
		}
		java.sql.Statement statement = connection.createStatement();
		java.sql.ResultSet resultSet = statement.executeQuery(jdbcQuery);
		resultSet.next();
		long countResult = resultSet.getLong("RECORD_COUNT");
		resultSet.close();
		statement.close();
		return countResult;
	}

	/**
	 * Sumatoria por criterio
	 */
	private static double sumByCriteria(java.sql.Connection connection,String whereClause,String columnName) throws java.sql.SQLException {
		// columnName is placed into the SQL as given. When no rows match, SUM yields SQL NULL,
		// which getDouble returns as 0.
		String jdbcQuery = "SELECT SUM("+columnName+") AS SUMATORY FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if (whereClause!=null && whereClause.trim().compareTo("")!=0) {
			jdbcQuery = jdbcQuery + "WHERE " + whereClause + " ";
		}
		java.sql.Statement statement = connection.createStatement();
		java.sql.ResultSet resultSet = statement.executeQuery(jdbcQuery);
		resultSet.next();
		double sumatory = resultSet.getDouble("SUMATORY");
		resultSet.close();
		statement.close();
		return sumatory;
	}

	/**
	 * Cálculo por criterio
	 */
	private static Object functionByCriteria(java.sql.Connection connection,String whereClause,String columnName,String functionName) throws java.sql.SQLException {
		// functionName and columnName are placed into the SQL as given, for example
		// MAX(OPTIMIST_LOCK).
		String jdbcQuery = "SELECT "+functionName+"("+columnName+") AS CALCULATION FROM CENOPE_SUIN_CONFIG_CAMPOS ";
		if (whereClause!=null && whereClause.trim().compareTo("")!=0) {
			jdbcQuery = jdbcQuery + "WHERE " + whereClause + " ";
		}
		java.sql.Statement statement = connection.createStatement();
		java.sql.ResultSet resultSet = statement.executeQuery(jdbcQuery);
		Object calculationResult = null;
		if (resultSet.next()) {
			calculationResult = resultSet.getObject("CALCULATION");
			// A BigDecimal result becomes a Double and a Timestamp becomes a java.sql.Date; any
			// other type is returned as the driver gave it. A result that is SQL NULL comes back
			// as null.
			if (calculationResult instanceof java.math.BigDecimal) {
				calculationResult = new Double((((java.math.BigDecimal)(calculationResult)).doubleValue()));
			} else if (calculationResult instanceof java.sql.Timestamp) {
				calculationResult = new java.sql.Date(((java.sql.Timestamp)(calculationResult)).getTime());
			}
		}
		resultSet.close();
		statement.close();
		return calculationResult;
	}

	/**
	 * Máximo por criterio
	 */
	public static Object maxByCriteria(java.sql.Connection connection,String whereClause,String columnName) throws java.sql.SQLException {
		// Returns MAX of columnName over the matching rows, with the type conversions done in
		// functionByCriteria.
		return functionByCriteria(connection, whereClause, columnName, "MAX");
	}

	/**
	 * Mínimo por criterio
	 */
	public static Object minByCriteria(java.sql.Connection connection,String whereClause,String columnName) throws java.sql.SQLException {
		// Returns MIN of columnName over the matching rows, with the same conversions.
		return functionByCriteria(connection, whereClause, columnName, "MIN");
	}


	/**
	 * Genera un nuevo id
	 */
	public void newId() throws java.sql.SQLException {
		// Asks the isf.db.Pool instance for a sequence value keyed by this class's full name, then
		// stores it through setIdSuinConfigCampos. This marks the ID as modified, so the next
		// insert includes it.
		setIdSuinConfigCampos(isf.db.Pool.getInstance().getSequence(this.getClass().getName())); 
	}

}
