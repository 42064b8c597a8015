/*
 * Maps rows of table CENOPE_DERE_CONFIG_ESTADOS to objects with one field per column, and reads,
 * inserts, updates and deletes them over a JDBC Connection the caller supplies. Two bit masks
 * share the field state: __flagsNul records which fields hold SQL NULL, and __flagsMod records
 * which fields were set since the last load or write, with each field owning one bit from 0x01 to
 * 0x40. insert and update build their column lists from __flagsMod, so callers set fields first
 * and then write. loadResultSet, insert, insertAll and a successful update clear __flagsMod
 * afterwards. OPTIMIST_LOCK is managed by the class itself: it is written as 1 on insert, advanced
 * by update, and checked in the WHERE clause of both update and delete.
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

public class CenopeDereConfigEstados{
	private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_DERE_CONFIG_ESTADOS(ID_DERE_CONFIG_ESTADOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,ID_DERE_ESTADO,IND_RELATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
	/**
	 * Used by delete: both the id and the lock value must match, so a row whose lock has changed
	 * since it was loaded is not removed.
	 */
	private static final String SQL_DELETE="DELETE FROM CENOPE_DERE_CONFIG_ESTADOS WHERE ID_DERE_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ="SELECT * FROM CENOPE_DERE_CONFIG_ESTADOS WHERE ID_DERE_CONFIG_ESTADOS=?";
	private long idDereConfigEstados;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	private String codNodoAsociado;
	private long idDereEstado;
	private boolean indRelatorio;
	/**
	 * All bits are set at construction, so a new object reports every field as null until it is
	 * set; bit 0x80 belongs to no field.
	 */
	private byte __flagsNul=(byte)0xFF;
	/**
	 * Starts clear, so an untouched object adds no optional columns to insert or update.
	 */
	private byte __flagsMod=(byte)0x00;
	public long getIdDereConfigEstados(){
		return idDereConfigEstados; 
	}
	/**
	 * Setting a primitive field always clears its null bit; the compound assignment narrows the
	 * long mask back to byte.
	 */
	public void setIdDereConfigEstados(long _idDereConfigEstados){
		idDereConfigEstados=_idDereConfigEstados; 
		__flagsMod |= ((long)0x0001); 
		__flagsNul &= ((byte)~0x01); 
	}
	/**
	 * Stores 0 but sets the null bit, so the getter returns 0 while isNullIdDereConfigEstados
	 * reports true, and writes bind SQL NULL.
	 */
	public void setNullIdDereConfigEstados(){
		idDereConfigEstados=0;
		__flagsMod |= ((long)0x0001);
		__flagsNul |= ((long)0x0001);
	}
	/**
	 * Sums the column over the rows matching _where, or over the whole table when _where is blank;
	 * see sumByCriteria.
	 */
	public static double sumIdDereConfigEstados(Connection _connection,String _where)throws SQLException,java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_DERE_CONFIG_ESTADOS");
	}
	public boolean isNullIdDereConfigEstados(){
		return (__flagsNul & ((long)0x0001))!=0; 
	}
	/**
	 * Maps both a Java null and the literal text "null" to "", so only isNullCodUsuarioAct, not
	 * this getter, tells whether the column is NULL.
	 */
	public String getCodUsuarioAct(){
		if(codUsuarioAct==null){
			return "";
		}
		if(codUsuarioAct.equals("null")){
			return "";
		}
		return codUsuarioAct; 
	}
	/**
	 * Passing null sets the null bit, which has the same effect as setNullCodUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct){
		codUsuarioAct=_codUsuarioAct; 
		__flagsMod |= ((long)0x0002); 
		__flagsNul =(byte) (codUsuarioAct==null ? __flagsNul | ((long)0x0002) : __flagsNul &~ ((long)0x0002)) ; 
	}
	public void setNullCodUsuarioAct(){
		codUsuarioAct=null;
		__flagsMod |= ((long)0x0002);
		__flagsNul |= ((long)0x0002);
	}
	public boolean isNullCodUsuarioAct(){
		return (__flagsNul & ((long)0x0002))!=0; 
	}
	public Date getFecHorAct(){
		return fecHorAct; 
	}
	/**
	 * The argument passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
	 * the null bit follows the stored result rather than the argument.
	 */
	public void setFecHorAct(Date _fecHorAct){
		fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
		__flagsMod |= ((long)0x0004); 
		__flagsNul =(byte) (fecHorAct==null ? __flagsNul | ((long)0x0004) : __flagsNul &~ ((long)0x0004)) ; 
	}
	/**
	 * Stores the Date exactly as given, without the helper; copy uses this so that a copied value
	 * is not passed through the helper a second time.
	 */
	public void setFecHorActExtended(Date _fecHorAct){
		fecHorAct=_fecHorAct; 
		__flagsMod |= ((long)0x0004); 
		__flagsNul =(byte) (fecHorAct==null ? __flagsNul | ((long)0x0004) : __flagsNul &~ ((long)0x0004)) ; 
	}
	public void setNullFecHorAct(){
		fecHorAct=null;
		__flagsMod |= ((long)0x0004);
		__flagsNul |= ((long)0x0004);
	}
	public boolean isNullFecHorAct(){
		return (__flagsNul & ((long)0x0004))!=0; 
	}
	public long getOptimistLock(){
		return optimistLock; 
	}
	/**
	 * insert, insertAll and update set this field themselves, and insert and update never put bit
	 * 0x08 in their column lists. Setting it by hand therefore only changes the value checked by
	 * update and delete and the base from which update derives the next lock.
	 */
	public void setOptimistLock(long _optimistLock){
		optimistLock=_optimistLock; 
		__flagsMod |= ((long)0x0008); 
		__flagsNul &= ((byte)~0x08); 
	}
	public void setNullOptimistLock(){
		optimistLock=0;
		__flagsMod |= ((long)0x0008);
		__flagsNul |= ((long)0x0008);
	}
	public static double sumOptimistLock(Connection _connection,String _where)throws SQLException,java.sql.SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
	public boolean isNullOptimistLock(){
		return (__flagsNul & ((long)0x0008))!=0; 
	}
	public String getCodNodoAsociado(){
		if(codNodoAsociado==null){
			return "";
		}
		if(codNodoAsociado.equals("null")){
			return "";
		}
		return codNodoAsociado; 
	}
	public void setCodNodoAsociado(String _codNodoAsociado){
		codNodoAsociado=_codNodoAsociado; 
		__flagsMod |= ((long)0x0010); 
		__flagsNul =(byte) (codNodoAsociado==null ? __flagsNul | ((long)0x0010) : __flagsNul &~ ((long)0x0010)) ; 
	}
	public void setNullCodNodoAsociado(){
		codNodoAsociado=null;
		__flagsMod |= ((long)0x0010);
		__flagsNul |= ((long)0x0010);
	}
	public boolean isNullCodNodoAsociado(){
		return (__flagsNul & ((long)0x0010))!=0; 
	}
	/**
	 * Returns 0 when the column is NULL; use isNullIdDereEstado to tell that case apart from a
	 * stored 0.
	 */
	public long getIdDereEstado(){
		return idDereEstado; 
	}
	public void setIdDereEstado(long _idDereEstado){
		idDereEstado=_idDereEstado; 
		__flagsMod |= ((long)0x0020); 
		__flagsNul &= ((byte)~0x20); 
	}
	public void setNullIdDereEstado(){
		idDereEstado=0;
		__flagsMod |= ((long)0x0020);
		__flagsNul |= ((long)0x0020);
	}
	public static double sumIdDereEstado(Connection _connection,String _where)throws SQLException,java.sql.SQLException{
		return sumByCriteria(_connection,_where,"ID_DERE_ESTADO");
	}
	public boolean isNullIdDereEstado(){
		return (__flagsNul & ((long)0x0020))!=0; 
	}
	/**
	 * Returns false when the column is NULL; the writers store this flag as the integer 1 or 0.
	 */
	public boolean getIndRelatorio(){
		return indRelatorio; 
	}
	public void setIndRelatorio(boolean _indRelatorio){
		indRelatorio=_indRelatorio; 
		__flagsMod |= ((long)0x0040); 
		__flagsNul &= ((byte)~0x40); 
	}
	public void setNullIndRelatorio(){
		indRelatorio=false;
		__flagsMod |= ((long)0x0040);
		__flagsNul |= ((long)0x0040);
	}
	/**
	 * insert, insertAll and update store this column as 1 or 0, so for rows written by this class
	 * the sum counts the rows whose flag is set.
	 */
	public static double sumIndRelatorio(Connection _connection,String _where)throws SQLException,java.sql.SQLException{
		return sumByCriteria(_connection,_where,"IND_RELATORIO");
	}
	public boolean isNullIndRelatorio(){
		return (__flagsNul & ((long)0x0040))!=0; 
	}
	/**
	 * Copies each field through its setter or setNull, so the copy keeps the same null bits but
	 * has all seven modified bits set, and insert on the copy writes every column. String fields
	 * are copied through their getters, so a stored text "null" becomes "" in the copy.
	 */
	public CenopeDereConfigEstados copy(){
		CenopeDereConfigEstados newObj=new CenopeDereConfigEstados();
		if((__flagsNul & ((long)0x0001))!=0){
			newObj.setNullIdDereConfigEstados();
		}else{
			newObj.setIdDereConfigEstados(getIdDereConfigEstados());
		}
		if((__flagsNul & ((long)0x0002))!=0){
			newObj.setNullCodUsuarioAct();
		}else{
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if((__flagsNul & ((long)0x0004))!=0){
			newObj.setNullFecHorAct();
		}else{
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if((__flagsNul & ((long)0x0008))!=0){
			newObj.setNullOptimistLock();
		}else{
			newObj.setOptimistLock(getOptimistLock());
		}
		if((__flagsNul & ((long)0x0010))!=0){
			newObj.setNullCodNodoAsociado();
		}else{
			newObj.setCodNodoAsociado(getCodNodoAsociado());
		}
		if((__flagsNul & ((long)0x0020))!=0){
			newObj.setNullIdDereEstado();
		}else{
			newObj.setIdDereEstado(getIdDereEstado());
		}
		if((__flagsNul & ((long)0x0040))!=0){
			newObj.setNullIndRelatorio();
		}else{
			newObj.setIndRelatorio(getIndRelatorio());
		}
		return  newObj;
	}
	/**
	 * Clears the seven field bits. It runs after loads and successful writes, so the next update
	 * sends only the fields changed since then.
	 */
	protected void resetModifiedFlags(){
		__flagsMod &= (byte)~0x01; 
		__flagsMod &= (byte)~0x02; 
		__flagsMod &= (byte)~0x04; 
		__flagsMod &= (byte)~0x08; 
		__flagsMod &= (byte)~0x10; 
		__flagsMod &= (byte)~0x20; 
		__flagsMod &= (byte)~0x40; 
	}
	/**
	 * Marks all seven fields as modified; delete calls this so that a later insert of the same
	 * object writes every column again.
	 */
	protected void setModifiedFlags(){
		__flagsMod |= (long)0x01; 
		__flagsMod |= (long)0x02; 
		__flagsMod |= (long)0x04; 
		__flagsMod |= (long)0x08; 
		__flagsMod |= (long)0x10; 
		__flagsMod |= (long)0x20; 
		__flagsMod |= (long)0x40; 
	}
	/**
	 * Writes only the columns whose modified bit is set, plus OPTIMIST_LOCK. For example, with
	 * only bits 0x01 and 0x20 set, the statement becomes INSERT INTO CENOPE_DERE_CONFIG_ESTADOS(
	 * "ID_DERE_CONFIG_ESTADOS","ID_DERE_ESTADO","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(Connection _connection)throws SQLException,java.sql.SQLException{
		StringBuffer strColumns=new StringBuffer(126);
		StringBuffer strValues=new StringBuffer(21);
		// Holds a space before the first entry and a comma after it, so neither list starts with a
		// comma.
		char cFirstTime=' ';
		if((this.__flagsMod & 0x0001)!=0){
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("ID_DERE_CONFIG_ESTADOS").append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((this.__flagsMod & 0x0002)!=0){
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((this.__flagsMod & 0x0004)!=0){
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((this.__flagsMod & 0x0010)!=0){
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("COD_NODO_ASOCIADO").append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((this.__flagsMod & 0x0020)!=0){
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("ID_DERE_ESTADO").append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if((this.__flagsMod & 0x0040)!=0){
			strColumns.append(cFirstTime);
			strColumns.append('\"').append("IND_RELATORIO").append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		// The lock column always comes last, so its placeholder takes the final index after the
		// optional ones.
		strColumns.append(cFirstTime);
		strColumns.append('\"').append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';
		StringBuffer strSentence=new StringBuffer(50+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_DERE_CONFIG_ESTADOS(").append(strColumns).append(") VALUES (").append(strValues).append(")");
		PreparedStatement ps=null;
		int iIndex=1;
		try{
			ps=_connection.prepareStatement(strSentence.toString());
			// Binding must test the same bits in the same order as the column list above, because
			// iIndex counts the placeholders; adding a column means changing both blocks.
			if((this.__flagsMod & 0x0001)!=0){
				if((__flagsNul & ((long)0x0001))!=0){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idDereConfigEstados);
				}
				iIndex++;
			}
			if((this.__flagsMod & 0x0002)!=0){
				if((__flagsNul & ((long)0x0002))!=0){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
			}
			if((this.__flagsMod & 0x0004)!=0){
				if((__flagsNul & ((long)0x0004))!=0){
					ps.setNull(iIndex, java.sql.Types.DATE);
				}else{
					// The null bit is clear only when a non-null Date was stored, so fecHorAct is
					// non-null here; sending it as a Timestamp keeps the stored time of day.
					ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if((this.__flagsMod & 0x0010)!=0){
				if((__flagsNul & ((long)0x0010))!=0){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,codNodoAsociado);
				}
				iIndex++;
			}
			if((this.__flagsMod & 0x0020)!=0){
				if((__flagsNul & ((long)0x0020))!=0){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idDereEstado);
				}
				iIndex++;
			}
			if((this.__flagsMod & 0x0040)!=0){
				if((__flagsNul & ((long)0x0040))!=0){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					if(indRelatorio){
						ps.setInt(iIndex,1);
					}else{
						ps.setInt(iIndex,0);
					}
				}
				iIndex++;
			}
			// New rows always start at lock 1, and the field is set to match before execution. If
			// executeUpdate throws, the field is already 1 and the modified flags stay set.
			ps.setLong(iIndex, 1);
			this.setOptimistLock(1);
			ps.executeUpdate();
		}finally{
			if(ps!=null){
				ps.close();
			}
		}
		// Reached only after executeUpdate returns. It also clears the lock bit that
		// setOptimistLock has just set.
		this.resetModifiedFlags();
		return true;
	}
	/**
	 * Binds all seven columns in a fixed order regardless of __flagsMod, sending NULL for every
	 * field whose null bit is set; the lock is forced to 1, as in insert.
	 */
	public boolean insertAll(Connection _connection)throws SQLException,java.sql.SQLException{
		PreparedStatement ps = null;
		int iIndex=1;
		try
		{
			ps = _connection.prepareStatement(
				"INSERT INTO CENOPE_DERE_CONFIG_ESTADOS(ID_DERE_CONFIG_ESTADOS,COD_USUARIO_ACT,FEC_HOR_ACT,COD_NODO_ASOCIADO,ID_DERE_ESTADO,IND_RELATORIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)"
				);
				if((__flagsNul & ((long)0x0001))!=0){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idDereConfigEstados);
				}
				iIndex++;
				if((__flagsNul & ((long)0x0002))!=0){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,codUsuarioAct);
				}
				iIndex++;
				if((__flagsNul & ((long)0x0004))!=0){
					ps.setNull(iIndex, java.sql.Types.DATE);
				}else{
					ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
				if((__flagsNul & ((long)0x0010))!=0){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else{
					ps.setString(iIndex,codNodoAsociado);
				}
				iIndex++;
				if((__flagsNul & ((long)0x0020))!=0){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setLong(iIndex,idDereEstado);
				}
				iIndex++;
				if((__flagsNul & ((long)0x0040))!=0){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else{
					ps.setInt(iIndex,indRelatorio?1:0);
				}
				iIndex++;
				ps.setLong(iIndex, 1);
				this.setOptimistLock(1);
				ps.executeUpdate();
			}
			finally{
				if(ps!=null){
					ps.close();
				}
			}
			this.resetModifiedFlags();
			return true;
		}
		/**
		 * Sends only the modified columns plus the advanced lock. When no field other than the
		 * lock is modified, it returns true without touching the database and leaves the lock
		 * unchanged.
		 */
		public boolean update(Connection _connection)throws SQLException,java.sql.SQLException,GcgcCorruptedRegisterException{
			StringBuffer strSet=new StringBuffer(140);
			char cFirstTime=' ';
			boolean hasColumnToUpdate=false;
			long lNextOptimistLock=1;
			if((this.__flagsMod & 0x0001)!=0){
				strSet.append(cFirstTime);
				strSet.append("ID_DERE_CONFIG_ESTADOS");
				strSet.append("=?");
				cFirstTime=',';
				hasColumnToUpdate=true;
			}
			if((this.__flagsMod & 0x0002)!=0){
				strSet.append(cFirstTime);
				strSet.append("COD_USUARIO_ACT");
				strSet.append("=?");
				cFirstTime=',';
				hasColumnToUpdate=true;
			}
			if((this.__flagsMod & 0x0004)!=0){
				strSet.append(cFirstTime);
				strSet.append("FEC_HOR_ACT");
				strSet.append("=?");
				cFirstTime=',';
				hasColumnToUpdate=true;
			}
			if((this.__flagsMod & 0x0010)!=0){
				strSet.append(cFirstTime);
				strSet.append("COD_NODO_ASOCIADO");
				strSet.append("=?");
				cFirstTime=',';
				hasColumnToUpdate=true;
			}
			if((this.__flagsMod & 0x0020)!=0){
				strSet.append(cFirstTime);
				strSet.append("ID_DERE_ESTADO");
				strSet.append("=?");
				cFirstTime=',';
				hasColumnToUpdate=true;
			}
			if((this.__flagsMod & 0x0040)!=0){
				strSet.append(cFirstTime);
				strSet.append("IND_RELATORIO");
				strSet.append("=?");
				cFirstTime=',';
				hasColumnToUpdate=true;
			}
			// OPTIMIST_LOCK is always the last SET entry, so its placeholder follows the optional
			// ones and comes before the two WHERE placeholders.
			strSet.append(cFirstTime);
			strSet.append("OPTIMIST_LOCK");
			strSet.append("=?");
			if(hasColumnToUpdate){
				StringBuffer strSentence=new StringBuffer(89+strSet.length());
				strSentence.append("UPDATE CENOPE_DERE_CONFIG_ESTADOS SET ");
				strSentence.append(strSet);
				// The WHERE clause binds the in-memory id, so if the id was also modified, SET and
				// WHERE use the same new value.
				strSentence.append(" WHERE ID_DERE_CONFIG_ESTADOS=? AND OPTIMIST_LOCK=?");
				PreparedStatement psUpdate=null;
				int iIndex=1;
				try{
					psUpdate=_connection.prepareStatement(strSentence.toString());
					if((this.__flagsMod & 0x0001)!=0){
						if((__flagsNul & ((long)0x0001))!=0){
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}else{
							psUpdate.setLong(iIndex,idDereConfigEstados);
						}
						iIndex++;
					}
					if((this.__flagsMod & 0x0002)!=0){
						if((__flagsNul & ((long)0x0002))!=0){
							psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}else{
							psUpdate.setString(iIndex,codUsuarioAct);
						}
						iIndex++;
					}
					if((this.__flagsMod & 0x0004)!=0){
						if((__flagsNul & ((long)0x0004))!=0){
							psUpdate.setNull(iIndex, java.sql.Types.DATE);
						}else{
							psUpdate.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
						}
						iIndex++;
					}
					if((this.__flagsMod & 0x0010)!=0){
						if((__flagsNul & ((long)0x0010))!=0){
							psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
						}else{
							psUpdate.setString(iIndex,codNodoAsociado);
						}
						iIndex++;
					}
					if((this.__flagsMod & 0x0020)!=0){
						if((__flagsNul & ((long)0x0020))!=0){
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}else{
							psUpdate.setLong(iIndex,idDereEstado);
						}
						iIndex++;
					}
					if((this.__flagsMod & 0x0040)!=0){
						if((__flagsNul & ((long)0x0040))!=0){
							psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
						}else{
							if(indRelatorio){
								psUpdate.setInt(iIndex,1);
							}else{
								psUpdate.setInt(iIndex,0);
							}
						}
						iIndex++;
					}
					// The lock cycles within 1 to 99: 5 becomes 6, 98 becomes 99, and 99 wraps to
					// 1. A lock of 0 becomes 1.
					if(optimistLock<99){
						lNextOptimistLock=optimistLock+1;
					}else{
						lNextOptimistLock=1;
					}
					psUpdate.setLong(iIndex,lNextOptimistLock);
					iIndex++;
					psUpdate.setLong(iIndex,idDereConfigEstados);
					iIndex++;
					psUpdate.setLong(iIndex,optimistLock);
					// Zero rows means no row held this id together with the lock value held in
					// memory, for example because the row was updated or deleted elsewhere. The
					// statement is still closed, and the field values, lock and modified flags are
					// left unchanged.
					if(psUpdate.executeUpdate()==0){
						throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_CONFIG_ESTADOS");
					}
				}finally{
					if(psUpdate!=null){
						psUpdate.close();
					}
				}
				// Runs only after a successful update, so the local lock matches the stored one
				// for the next update or delete.
				setOptimistLock(lNextOptimistLock);
				resetModifiedFlags();
			}
			return true;
		}
		/**
		 * Deletes the row only while its lock still equals the field's value; zero affected rows
		 * raises GcgcCorruptedRegisterException.
		 */
		public boolean delete(Connection _connection)throws SQLException,java.sql.SQLException,GcgcCorruptedRegisterException{
			PreparedStatement ps=null;
			int iIndex=1;
			try{
				ps=_connection.prepareStatement(SQL_DELETE);
				ps.setLong(iIndex,idDereConfigEstados);
				iIndex++;
				ps.setLong(iIndex,optimistLock);
				if(ps.executeUpdate()==0){
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_CONFIG_ESTADOS");
				}
			}finally{
				if(ps!=null){
					ps.close();
				}
			}
			setModifiedFlags();
			return true;
		}
		/**
		 * Returns null when no row has the id; otherwise returns a loaded object whose modified
		 * flags are all clear.
		 */
		public static CenopeDereConfigEstados read(Connection _connection,long _idDereConfigEstados)throws SQLException,java.sql.SQLException{
			com.cydenex.ocen.operacion.persistence.CenopeDereConfigEstados refCenopeDereConfigEstados=new CenopeDereConfigEstados();
			PreparedStatement ps=null;
			int iIndex=1;
			ps=_connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex,_idDereConfigEstados);
			iIndex++;
			ResultSet rs=ps.executeQuery();
			if(rs.next()){
				refCenopeDereConfigEstados.loadResultSet(rs);
			}else{
				refCenopeDereConfigEstados=null;
			}
			ps.close();
			return refCenopeDereConfigEstados;
		}
		/**
		 * Reads the row the caller has already positioned the cursor on, by column name. Each
		 * wasNull call must follow its own get immediately, because it reports only on the most
		 * recent read.
		 */
		public void loadResultSet(ResultSet _rs)throws SQLException,java.sql.SQLException{
			idDereConfigEstados=_rs.getLong("ID_DERE_CONFIG_ESTADOS");
			this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | ((long)0x0001) : this.__flagsNul &~ ((long)0x0001));
			codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
			this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | ((long)0x0002) : this.__flagsNul &~ ((long)0x0002));
			// getDate is called twice when the value is non-null; in either branch, the last read
			// matches the null state that wasNull reports below.
			if(_rs.getDate("FEC_HOR_ACT")!=null){
				fecHorAct=new Date(_rs.getDate("FEC_HOR_ACT").getTime());
			}else{
				fecHorAct=null;
			}
			this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | ((long)0x0004) : this.__flagsNul &~ ((long)0x0004));
			optimistLock=_rs.getLong("OPTIMIST_LOCK");
			this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | ((long)0x0008) : this.__flagsNul &~ ((long)0x0008));
			codNodoAsociado=_rs.getString("COD_NODO_ASOCIADO");
			this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | ((long)0x0010) : this.__flagsNul &~ ((long)0x0010));
			idDereEstado=_rs.getLong("ID_DERE_ESTADO");
			this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | ((long)0x0020) : this.__flagsNul &~ ((long)0x0020));
			// getBoolean turns the 1 or 0 written by this class into true or false.
			indRelatorio=_rs.getBoolean("IND_RELATORIO");
			this.__flagsNul = (byte) (_rs.wasNull() ? this.__flagsNul | ((long)0x0040) : this.__flagsNul &~ ((long)0x0040));
			this.resetModifiedFlags();
		}
		/**
		 * _where and _sort are inserted verbatim as SQL text, so they must be valid fragments over
		 * this table's columns; a null or blank value omits that clause. Every matching row is
		 * loaded eagerly, and the method returns an empty Vector when none match.
		 */
		public static Vector search(Connection _connection,String _where,String _sort)throws SQLException,java.sql.SQLException{
			String query="SELECT * FROM CENOPE_DERE_CONFIG_ESTADOS ";
			if(_where!=null && _where.trim().length()>0){
				query+="WHERE "+_where+" ";
			}
			if(_sort!=null && _sort.trim().length()>0){
				query+=" ORDER BY "+_sort+" ";
			}
			Statement myStatement=_connection.createStatement();
			ResultSet ls_rs=myStatement.executeQuery(query);
			Vector myCenopeDereConfigEstadoses=new Vector();
			CenopeDereConfigEstados myCenopeDereConfigEstados;
			while(ls_rs.next()){
				myCenopeDereConfigEstados=new CenopeDereConfigEstados();
				myCenopeDereConfigEstados.loadResultSet(ls_rs);
				myCenopeDereConfigEstadoses.addElement(myCenopeDereConfigEstados);
			}
			ls_rs.close();
			myStatement.close();
			return myCenopeDereConfigEstadoses;
		}
		/**
		 * Builds the same query as search, but the Statement and ResultSet stay open inside the
		 * returned iterator, and the caller must call its close method to release them.
		 */
		public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)throws SQLException,java.sql.SQLException{
			String query="SELECT * FROM CENOPE_DERE_CONFIG_ESTADOS ";
			if(_where!=null && _where.trim().length()>0){
				query+="WHERE "+_where+" ";
			}
			if(_sort!=null && _sort.trim().length()>0){
				query+=" ORDER BY "+_sort+" ";
			}
			Statement myStatement=_connection.createStatement();
			ResultSet ls_rs=myStatement.executeQuery(query);
			ISQLIterator itCenopeDereConfigEstadoses=new CenopeDereConfigEstados.SQLIterator(ls_rs);
			return itCenopeDereConfigEstadoses;
		}
		/**
		 * COUNT(*) always yields exactly one row, so the result of next() is not tested.
		 */
		public static long countByCriteria(Connection _connection,String _where)throws SQLException,java.sql.SQLException{
			String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_CONFIG_ESTADOS ";
			if(_where!=null && _where.trim().length()>0){
				query+="WHERE "+_where+" ";
			}
			Statement myStatement=_connection.createStatement();
			ResultSet ls_rs=myStatement.executeQuery(query);
			ls_rs.next();
			long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
			ls_rs.close();
			myStatement.close();
			return ll_recordCount;
		}
		/**
		 * Called only with the fixed column names from the sum methods. SUM over no matching rows
		 * is SQL NULL, which getDouble returns as 0, so an empty match gives 0.0.
		 */
		private static double sumByCriteria(Connection _connection,String _where,String _columnName)throws SQLException,java.sql.SQLException{
			String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DERE_CONFIG_ESTADOS ";
			if(_where!=null && _where.trim().length()>0){
				query+="WHERE "+_where+" ";
			}
			Statement myStatement=_connection.createStatement();
			ResultSet ls_rs=myStatement.executeQuery(query);
			ls_rs.next();
			double ld_sumatory=ls_rs.getDouble("SUMATORY");
			ls_rs.close();
			myStatement.close();
			return ld_sumatory;
		}
		/**
		 * _function and _columnName are concatenated verbatim. The result is null when there is no
		 * row or the aggregate is NULL. A BigDecimal becomes a Double, a Timestamp becomes a
		 * java.sql.Date with the same milliseconds, and any other type is returned as the driver
		 * gives it.
		 */
		private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)throws SQLException,java.sql.SQLException{
			String query= "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DERE_CONFIG_ESTADOS ";
			if(_where!=null && _where.trim().length()>0){
				query+="WHERE "+_where+" ";
			}
			Statement myStatement=_connection.createStatement();
			ResultSet ls_rs=myStatement.executeQuery(query);
			Object obj_result=null;
			if(ls_rs.next()){
				obj_result=ls_rs.getObject("CALCULATION");
				if(obj_result instanceof BigDecimal){
					obj_result=new Double(((BigDecimal)obj_result).doubleValue());
				}else if(obj_result instanceof java.sql.Timestamp){
					obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
				}
			}
			ls_rs.close();
			myStatement.close();
			return obj_result;
		}
		/**
		 * For example, maxByCriteria(conn, null, "ID_DERE_ESTADO") runs SELECT MAX(ID_DERE_ESTADO)
		 * AS CALCULATION over the whole table.
		 */
		public static Object maxByCriteria(Connection _connection,String _where,String _columnName)throws SQLException,java.sql.SQLException{
			return functionByCriteria(_connection,_where,_columnName,"MAX");
		}
		public static Object minByCriteria(Connection _connection,String _where,String _columnName)throws SQLException,java.sql.SQLException{
			return functionByCriteria(_connection,_where,_columnName,"MIN");
		}
		/**
		 * Takes the next value of sequence CENOPE_SEQ_DERE_CONFIG_ESTADOS from the default
		 * generator. Assigning it through the setter marks the id as modified and non-null, so the
		 * next insert includes it.
		 */
		public void newId(Connection _connection)throws SQLException,java.sql.SQLException{
			setIdDereConfigEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DERE_CONFIG_ESTADOS", this.getClass().getName(),_connection));
		}
		/**
		 * Borrows a pooled connection only for fetching the id, and returns it in finally even if
		 * the fetch throws.
		 */
		public void newId()throws SQLException,java.sql.SQLException{
			Pool refPool=Pool.getInstance();
			Connection conn=null;
			try{
				conn=refPool.getConnection();
				this.newId(conn);
			}finally{
				if(conn!=null){
					refPool.freeConnection(conn);
				}
			}
		}
		/**
		 * A look-ahead cursor: ne records whether rs is positioned on a row that has not yet been
		 * returned.
		 */
		protected static class SQLIterator implements ISQLIterator{
			ResultSet rs;
			boolean ne;
			/**
			 * Advances to the first row at once, so an empty result makes hasNext false from the
			 * start.
			 */
			public SQLIterator(ResultSet _rs)throws SQLException,java.sql.SQLException{
				rs=_rs;
				ne=rs.next();
			}
			public boolean hasNext()throws SQLException,java.sql.SQLException{
				return ne;
			}
			/**
			 * Loads the current row before advancing; advancing first would skip the row that the
			 * constructor positioned on.
			 */
			public Object next()throws SQLException,java.sql.SQLException{
				if(hasNext()){
					CenopeDereConfigEstados myCenopeDereConfigEstados=new CenopeDereConfigEstados();
					myCenopeDereConfigEstados.loadResultSet(rs);
					ne=rs.next();
					return myCenopeDereConfigEstados;
				}else{
					throw new NoSuchElementException();
				}
			}
			/**
			 * Closes the ResultSet and also the Statement that produced it, which searchIterator
			 * left open.
			 */
			public void close()throws SQLException,java.sql.SQLException{
				Statement st = rs.getStatement();
				rs.close();
				st.close();
			}
		}
	}
