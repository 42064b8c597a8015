/*
 * Maps rows of CENBDM_MEDIDAS, keyed by COD_MEDIDA, to objects and writes changes back. read
 * fetches one row by key and search fetches many, both filling instances through loadResultSet,
 * which sets every field, records NULL columns in the __flagsNul bit mask and clears the
 * __flagsMod change mask. The setters change a field and mark its bit in both masks; update then
 * writes only the marked columns, guarded by an OPTIMIST_LOCK value that must still match the one
 * loaded. Each column owns one bit, the same in both masks, given by its position: COD_MEDIDA is
 * 1, DES_MEDIDA 2, up to OPTIMIST_LOCK at 2^36.
 */
package com.cydenex.ocen.bdi.persistence;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;

public class CenbdmMedidas {
	public long getCodMedida() {
		return codMedida;
	}
	public String getDesMedida() {
		// A SQL NULL and the stored text "null" both come back as an empty string, so this getter
		// cannot tell them apart; the same holds for every String getter in this class.
		if (desMedida==null) return "";
		if (desMedida.equals("null")) return "";
		return desMedida;
	}
	public long getCodTipoMedida() {
		return codTipoMedida;
	}
	public long getCodUnidad() {
		return codUnidad;
	}
	public long getCodPeriodo() {
		return codPeriodo;
	}
	public boolean isNullCodPeriodo() {
		// Bit 16 is the null flag of COD_PERIODO; getCodPeriodo returns 0 when it is set, so check
		// this first when 0 may be a real code.
		return (__flagsNul&16L)!=0;
	}
	public long getCodParam() {
		return codParam;
	}
	public long getCodTipoEnum() {
		return codTipoEnum;
	}
	public boolean isNullCodTipoEnum() {
		// Bit 64 is the position of COD_TIPO_ENUM, set when the loaded value was NULL.
		return (__flagsNul&64L)!=0;
	}
	public long getCodTipoValor() {
		return codTipoValor;
	}
	public boolean isNullCodTipoValor() {
		// Bit 128 belongs to COD_TIPO_VALOR.
		return (__flagsNul&128L)!=0;
	}
	public long getCodOrigen() {
		return codOrigen;
	}
	public String getCodUtilizacion() {
		if (codUtilizacion==null) return "";
		if (codUtilizacion.equals("null")) return "";
		return codUtilizacion;
	}
	public long getCodEqmedAct() {
		return codEqmedAct;
	}
	public long getCodForAct() {
		return codForAct;
	}
	public String getCodImportMedida() {
		if (codImportMedida==null) return "";
		if (codImportMedida.equals("null")) return "";
		return codImportMedida;
	}
	public String getCodPartAgr() {
		if (codPartAgr==null) return "";
		if (codPartAgr.equals("null")) return "";
		return codPartAgr;
	}
	public String getCodPerRecalculo() {
		if (codPerRecalculo==null) return "";
		if (codPerRecalculo.equals("null")) return "";
		return codPerRecalculo;
	}
	public String getCodTipoRecalculo() {
		if (codTipoRecalculo==null) return "";
		if (codTipoRecalculo.equals("null")) return "";
		return codTipoRecalculo;
	}
	public long getIdUbicacion() {
		return idUbicacion;
	}
	public long getIdZonaHoraria() {
		return idZonaHoraria;
	}
	public boolean isNullIdZonaHoraria() {
		// 131072 is 2^17, the eighteenth column ID_ZONA_HORARIA.
		return (__flagsNul&131072L)!=0;
	}
	public String getFGuardaMaxmin() {
		if (fGuardaMaxmin==null) return "";
		if (fGuardaMaxmin.equals("null")) return "";
		return fGuardaMaxmin;
	}
	public String getFGuardaValor() {
		if (fGuardaValor==null) return "";
		if (fGuardaValor.equals("null")) return "";
		return fGuardaValor;
	}
	public String getFIndexAnt() {
		if (fIndexAnt==null) return "";
		if (fIndexAnt.equals("null")) return "";
		return fIndexAnt;
	}
	public String getFIndexPost() {
		if (fIndexPost==null) return "";
		if (fIndexPost.equals("null")) return "";
		return fIndexPost;
	}
	public String getFModificable() {
		if (fModificable==null) return "";
		if (fModificable.equals("null")) return "";
		return fModificable;
	}
	public String getFProtegida() {
		if (fProtegida==null) return "";
		if (fProtegida.equals("null")) return "";
		return fProtegida;
	}
	public Date getFechaIniVigencia() {
		// Holds the loaded FECHA_INI_VIGENCIA with its time of day kept, or null when the column
		// was NULL.
		return fechaIniVigencia;
	}
	public Date getFechaFinVigencia() {
		return fechaFinVigencia;
	}
	public String getGestionCalendario() {
		if (gestionCalendario==null) return "";
		if (gestionCalendario.equals("null")) return "";
		return gestionCalendario;
	}
	public double getGradiente() {
		return gradiente;
	}
	public void setGradiente(double _gradiente) {
		// Writing a value marks GRADIENTE as changed for update and clears its null flag, so
		// update binds this number instead of NULL.
		gradiente=_gradiente;
		__flagsMod|=134217728L;
		__flagsNul&=~134217728L;
	}
	public void setNullGradiente() {
		// The stored 0 is not written: update sees the null bit and binds SQL NULL, while
		// getGradiente returns 0 until a new value is set.
		gradiente=0;
		__flagsMod|=134217728L;
		__flagsNul|=134217728L;
	}
	public boolean isNullGradiente() {
		// 134217728 is 2^27, the twenty-eighth column GRADIENTE; the bit is set after
		// setNullGradiente or a NULL load.
		return (__flagsNul&134217728L)!=0;
	}
	public String getTieneMediciones() {
		if (tieneMediciones==null) return "";
		if (tieneMediciones.equals("null")) return "";
		return tieneMediciones;
	}
	public long getVMaxContador() {
		return vMaxContador;
	}
	public long getVMinContador() {
		return vMinContador;
	}
	public String getValidacionAutomatica() {
		if (validacionAutomatica==null) return "";
		if (validacionAutomatica.equals("null")) return "";
		return validacionAutomatica;
	}
	public double getValorMax() {
		return valorMax;
	}
	public void setValorMax(double _valorMax) {
		// 4294967296 is 2^32, beyond the int range, which is why both masks are long; setting it
		// marks VALOR_MAX changed and non-null.
		valorMax=_valorMax;
		__flagsMod|=4294967296L;
		__flagsNul&=~4294967296L;
	}
	public void setNullValorMax() {
		// As with setNullGradiente, update will send SQL NULL for VALOR_MAX.
		valorMax=0;
		__flagsMod|=4294967296L;
		__flagsNul|=4294967296L;
	}
	public boolean isNullValorMax() {
		return (__flagsNul&4294967296L)!=0;
	}
	public double getValorMin() {
		return valorMin;
	}
	public void setValorMin(double _valorMin) {
		// Bit 2^33 is the position of VALOR_MIN in both masks.
		valorMin=_valorMin;
		__flagsMod|=8589934592L;
		__flagsNul&=~8589934592L;
	}
	public void setNullValorMin() {
		valorMin=0;
		__flagsMod|=8589934592L;
		__flagsNul|=8589934592L;
	}
	public boolean isNullValorMin() {
		return (__flagsNul&8589934592L)!=0;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {
		// The null flag follows the argument, so passing null makes update write SQL NULL to
		// COD_USUARIO_ACT.
		codUsuarioAct=_codUsuarioAct;
		__flagsMod|=17179869184L;
		__flagsNul=(codUsuarioAct==null?__flagsNul|17179869184L:__flagsNul&~17179869184L);
	}
	public void setFecHorActExtended(java.util.Date _fecHorAct) {
		// The java.util.Date is copied by its millisecond value into a new java.sql.Date, so later
		// changes to the argument object do not reach this field; null marks FEC_HOR_ACT as NULL.
		fecHorAct=(_fecHorAct==null?null:new Date(_fecHorAct.getTime()));
		__flagsMod|=34359738368L;
		__flagsNul=(fecHorAct==null?__flagsNul|34359738368L:__flagsNul&~34359738368L);
	}
	/**
	 * Writes the columns whose __flagsMod bits are set to the row with this object's COD_MEDIDA,
	 * matching only if OPTIMIST_LOCK still holds the value last loaded or written. With no bits
	 * set nothing is sent and true is returned. If no row matches, because the key is gone or the
	 * lock has moved on, GcgcCorruptedRegisterException is thrown and the masks and lock stay as
	 * they were, so the changes remain pending.
	 */
	public boolean update(Connection _connection) throws SQLException, isf.persistence.GcgcCorruptedRegisterException {
		final String SENTENCE="UPDATE CENBDM_MEDIDAS SET ";
		StringBuffer strSet=new StringBuffer();
		// cFirstTime is a space before the first SET item and a comma after it, so the list comes
		// out as " A=?,B=?" with no leading comma.
		char cFirstTime=' ';
		boolean hasColumnToUpdate=false;
		// Placeholder only; the real next lock is computed just before it is bound.
		long lNextOptimistLock=1;
		// Each check adds one placeholder per changed column; the binding code below tests the
		// same bits in the same order, so the two must be kept in step or values land in the wrong
		// placeholders.
		if ((__flagsMod&2L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("DES_MEDIDA").append("=?"); cFirstTime=','; }
		if ((__flagsMod&4L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_TIPO_MEDIDA").append("=?"); cFirstTime=','; }
		if ((__flagsMod&8L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_UNIDAD").append("=?"); cFirstTime=','; }
		if ((__flagsMod&16L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_PERIODO").append("=?"); cFirstTime=','; }
		if ((__flagsMod&32L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_PARAM").append("=?"); cFirstTime=','; }
		if ((__flagsMod&64L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_TIPO_ENUM").append("=?"); cFirstTime=','; }
		if ((__flagsMod&128L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_TIPO_VALOR").append("=?"); cFirstTime=','; }
		if ((__flagsMod&256L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_ORIGEN").append("=?"); cFirstTime=','; }
		if ((__flagsMod&512L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_UTILIZACION").append("=?"); cFirstTime=','; }
		if ((__flagsMod&1024L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_EQMED_ACT").append("=?"); cFirstTime=','; }
		if ((__flagsMod&2048L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_FOR_ACT").append("=?"); cFirstTime=','; }
		if ((__flagsMod&4096L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_IMPORT_MEDIDA").append("=?"); cFirstTime=','; }
		if ((__flagsMod&8192L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_PART_AGR").append("=?"); cFirstTime=','; }
		if ((__flagsMod&16384L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_PER_RECALCULO").append("=?"); cFirstTime=','; }
		if ((__flagsMod&32768L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_TIPO_RECALCULO").append("=?"); cFirstTime=','; }
		if ((__flagsMod&65536L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("ID_UBICACION").append("=?"); cFirstTime=','; }
		if ((__flagsMod&131072L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("ID_ZONA_HORARIA").append("=?"); cFirstTime=','; }
		if ((__flagsMod&262144L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("F_GUARDA_MAXMIN").append("=?"); cFirstTime=','; }
		if ((__flagsMod&524288L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("F_GUARDA_VALOR").append("=?"); cFirstTime=','; }
		if ((__flagsMod&1048576L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("F_INDEX_ANT").append("=?"); cFirstTime=','; }
		if ((__flagsMod&2097152L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("F_INDEX_POST").append("=?"); cFirstTime=','; }
		if ((__flagsMod&4194304L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("F_MODIFICABLE").append("=?"); cFirstTime=','; }
		if ((__flagsMod&8388608L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("F_PROTEGIDA").append("=?"); cFirstTime=','; }
		if ((__flagsMod&16777216L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("FECHA_INI_VIGENCIA").append("=?"); cFirstTime=','; }
		if ((__flagsMod&33554432L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("FECHA_FIN_VIGENCIA").append("=?"); cFirstTime=','; }
		if ((__flagsMod&67108864L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("GESTION_CALENDARIO").append("=?"); cFirstTime=','; }
		// Example: after setGradiente and setNullValorMax only bits 2^27 and 2^32 are set, giving
		// " GRADIENTE=?,VALOR_MAX=?,OPTIMIST_LOCK=?".
		if ((__flagsMod&134217728L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("GRADIENTE").append("=?"); cFirstTime=','; }
		if ((__flagsMod&268435456L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("TIENE_MEDICIONES").append("=?"); cFirstTime=','; }
		if ((__flagsMod&536870912L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("V_MAX_CONTADOR").append("=?"); cFirstTime=','; }
		if ((__flagsMod&1073741824L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("V_MIN_CONTADOR").append("=?"); cFirstTime=','; }
		if ((__flagsMod&2147483648L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("VALIDACION_AUTOMATICA").append("=?"); cFirstTime=','; }
		if ((__flagsMod&4294967296L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("VALOR_MAX").append("=?"); cFirstTime=','; }
		if ((__flagsMod&8589934592L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("VALOR_MIN").append("=?"); cFirstTime=','; }
		if ((__flagsMod&17179869184L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?"); cFirstTime=','; }
		if ((__flagsMod&34359738368L)!=0) { hasColumnToUpdate=true; strSet.append(cFirstTime).append("FEC_HOR_ACT").append("=?"); cFirstTime=','; }
		// The new lock value is always written alongside any changed columns; cFirstTime is a
		// comma here whenever at least one column was added.
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		// When nothing is marked the statement is skipped, even though the lock item was appended,
		// so an unchanged object never advances the lock.
		if (hasColumnToUpdate) {
			StringBuffer strSentence=new StringBuffer();
			strSentence.append(SENTENCE).append(strSet).append(" WHERE COD_MEDIDA=? AND OPTIMIST_LOCK=?");
			java.sql.PreparedStatement psUpdate=null;
			// iIndex is the 1-based JDBC parameter position, advanced once per bound value.
			int iIndex=1;
			try {
				psUpdate=_connection.prepareStatement(strSentence.toString());
				if ((__flagsMod&2L)!=0) {
					// A set null bit binds SQL NULL with the column's type; otherwise the field's
					// value is bound.
					if ((__flagsNul&2L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,desMedida);
					// The index only moves for marked columns, keeping positions aligned with the
					// placeholders emitted above.
					++iIndex;
				}
				if ((__flagsMod&4L)!=0) {
					if ((__flagsNul&4L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codTipoMedida);
					++iIndex;
				}
				if ((__flagsMod&8L)!=0) {
					if ((__flagsNul&8L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codUnidad);
					++iIndex;
				}
				if ((__flagsMod&16L)!=0) {
					if ((__flagsNul&16L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codPeriodo);
					++iIndex;
				}
				if ((__flagsMod&32L)!=0) {
					if ((__flagsNul&32L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codParam);
					++iIndex;
				}
				if ((__flagsMod&64L)!=0) {
					if ((__flagsNul&64L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codTipoEnum);
					++iIndex;
				}
				if ((__flagsMod&128L)!=0) {
					if ((__flagsNul&128L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codTipoValor);
					++iIndex;
				}
				if ((__flagsMod&256L)!=0) {
					if ((__flagsNul&256L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codOrigen);
					++iIndex;
				}
				if ((__flagsMod&512L)!=0) {
					if ((__flagsNul&512L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codUtilizacion);
					++iIndex;
				}
				if ((__flagsMod&1024L)!=0) {
					if ((__flagsNul&1024L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codEqmedAct);
					++iIndex;
				}
				if ((__flagsMod&2048L)!=0) {
					if ((__flagsNul&2048L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,codForAct);
					++iIndex;
				}
				if ((__flagsMod&4096L)!=0) {
					if ((__flagsNul&4096L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codImportMedida);
					++iIndex;
				}
				if ((__flagsMod&8192L)!=0) {
					if ((__flagsNul&8192L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codPartAgr);
					++iIndex;
				}
				if ((__flagsMod&16384L)!=0) {
					if ((__flagsNul&16384L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codPerRecalculo);
					++iIndex;
				}
				if ((__flagsMod&32768L)!=0) {
					if ((__flagsNul&32768L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codTipoRecalculo);
					++iIndex;
				}
				if ((__flagsMod&65536L)!=0) {
					if ((__flagsNul&65536L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idUbicacion);
					++iIndex;
				}
				if ((__flagsMod&131072L)!=0) {
					if ((__flagsNul&131072L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,idZonaHoraria);
					++iIndex;
				}
				if ((__flagsMod&262144L)!=0) {
					if ((__flagsNul&262144L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,fGuardaMaxmin);
					++iIndex;
				}
				if ((__flagsMod&524288L)!=0) {
					if ((__flagsNul&524288L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,fGuardaValor);
					++iIndex;
				}
				if ((__flagsMod&1048576L)!=0) {
					if ((__flagsNul&1048576L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,fIndexAnt);
					++iIndex;
				}
				if ((__flagsMod&2097152L)!=0) {
					if ((__flagsNul&2097152L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,fIndexPost);
					++iIndex;
				}
				if ((__flagsMod&4194304L)!=0) {
					if ((__flagsNul&4194304L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,fModificable);
					++iIndex;
				}
				if ((__flagsMod&8388608L)!=0) {
					if ((__flagsNul&8388608L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,fProtegida);
					++iIndex;
				}
				if ((__flagsMod&16777216L)!=0) {
					// Dates are sent as timestamps built from the stored milliseconds, keeping the
					// time of day.
					if ((__flagsNul&16777216L)!=0) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fechaIniVigencia.getTime()));
					++iIndex;
				}
				if ((__flagsMod&33554432L)!=0) {
					if ((__flagsNul&33554432L)!=0) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fechaFinVigencia.getTime()));
					++iIndex;
				}
				if ((__flagsMod&67108864L)!=0) {
					if ((__flagsNul&67108864L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,gestionCalendario);
					++iIndex;
				}
				if ((__flagsMod&134217728L)!=0) {
					// For GRADIENTE the null bit comes from setNullGradiente, so that call ends up
					// as GRADIENTE=NULL rather than 0.
					if ((__flagsNul&134217728L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setDouble(iIndex,gradiente);
					++iIndex;
				}
				if ((__flagsMod&268435456L)!=0) {
					if ((__flagsNul&268435456L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,tieneMediciones);
					++iIndex;
				}
				if ((__flagsMod&536870912L)!=0) {
					if ((__flagsNul&536870912L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,vMaxContador);
					++iIndex;
				}
				if ((__flagsMod&1073741824L)!=0) {
					if ((__flagsNul&1073741824L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex,vMinContador);
					++iIndex;
				}
				if ((__flagsMod&2147483648L)!=0) {
					if ((__flagsNul&2147483648L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,validacionAutomatica);
					++iIndex;
				}
				if ((__flagsMod&4294967296L)!=0) {
					if ((__flagsNul&4294967296L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setDouble(iIndex,valorMax);
					++iIndex;
				}
				if ((__flagsMod&8589934592L)!=0) {
					if ((__flagsNul&8589934592L)!=0) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
					else psUpdate.setDouble(iIndex,valorMin);
					++iIndex;
				}
				if ((__flagsMod&17179869184L)!=0) {
					if ((__flagsNul&17179869184L)!=0) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex,codUsuarioAct);
					++iIndex;
				}
				if ((__flagsMod&34359738368L)!=0) {
					if ((__flagsNul&34359738368L)!=0) psUpdate.setNull(iIndex,java.sql.Types.DATE);
					else psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
					++iIndex;
				}
				// The lock cycles through 1 to 99: 5 becomes 6, 98 becomes 99 and 99 wraps to 1; a
				// 0 loaded from a NULL column also becomes 1.
				if (optimistLock<99) lNextOptimistLock=optimistLock+1;
				else lNextOptimistLock=1;
				// After the SET values come the new lock, then the key, then the old lock for the
				// WHERE clause; with two changed columns these fill positions 3, 4 and 5.
				psUpdate.setLong(iIndex,lNextOptimistLock);
				++iIndex;
				psUpdate.setLong(iIndex,codMedida);
				++iIndex;
				psUpdate.setLong(iIndex,optimistLock);
				// Zero rows means the key no longer exists or another writer has changed
				// OPTIMIST_LOCK since this object was loaded.
				if (psUpdate.executeUpdate()==0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENBDM_MEDIDAS");
			} finally {
				// Closed even when binding or execution throws.
				if (psUpdate!=null) psUpdate.close();
			}
			// Reached only on success: the object now carries the lock it wrote, so a further
			// update matches the new row, and the change mask is cleared.
			optimistLock=lNextOptimistLock;
			__flagsMod=0;
		}
		// true is returned whether or not anything was written; failures arrive as exceptions.
		return true;
	}
	/**
	 * Looks up one row by COD_MEDIDA through a bound parameter and returns a filled instance, or
	 * null when no row has that key; if several rows share the key only the first is loaded.
	 */
	public static CenbdmMedidas read(Connection _connection,long _codMedida) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_MEDIDAS WHERE COD_MEDIDA=?";
		CenbdmMedidas refCenbdmMedidas=new CenbdmMedidas();
		java.sql.PreparedStatement ps=null;
		int iIndex=1;
		try {
			ps=_connection.prepareStatement(SENTENCE);
			ps.setLong(iIndex,_codMedida);
			++iIndex;
			java.sql.ResultSet rs=ps.executeQuery();
			if (rs.next()) refCenbdmMedidas.loadResultSet(rs);
			else refCenbdmMedidas=null;
			rs.close();
		} finally {
			if (ps!=null) ps.close();
		}
		return refCenbdmMedidas;
	}
	/**
	 * Fills every field from the current row and rebuilds the null mask column by column; each
	 * flag line must follow its own get call because wasNull refers only to the most recent read.
	 * Finally the change mask is cleared, so a loaded object has nothing pending for update.
	 */
	public void loadResultSet(java.sql.ResultSet _rs) throws SQLException {
		codMedida=_rs.getLong("COD_MEDIDA");
		// Example: a NULL COD_MEDIDA sets bit 1 and leaves codMedida 0; a present value clears the
		// bit.
		__flagsNul=(_rs.wasNull()?__flagsNul|1L:__flagsNul&~1L);
		desMedida=_rs.getString("DES_MEDIDA");
		__flagsNul=(_rs.wasNull()?__flagsNul|2L:__flagsNul&~2L);
		codTipoMedida=_rs.getLong("COD_TIPO_MEDIDA");
		__flagsNul=(_rs.wasNull()?__flagsNul|4L:__flagsNul&~4L);
		codUnidad=_rs.getLong("COD_UNIDAD");
		__flagsNul=(_rs.wasNull()?__flagsNul|8L:__flagsNul&~8L);
		codPeriodo=_rs.getLong("COD_PERIODO");
		__flagsNul=(_rs.wasNull()?__flagsNul|16L:__flagsNul&~16L);
		codParam=_rs.getLong("COD_PARAM");
		__flagsNul=(_rs.wasNull()?__flagsNul|32L:__flagsNul&~32L);
		codTipoEnum=_rs.getLong("COD_TIPO_ENUM");
		__flagsNul=(_rs.wasNull()?__flagsNul|64L:__flagsNul&~64L);
		codTipoValor=_rs.getLong("COD_TIPO_VALOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|128L:__flagsNul&~128L);
		codOrigen=_rs.getLong("COD_ORIGEN");
		__flagsNul=(_rs.wasNull()?__flagsNul|256L:__flagsNul&~256L);
		codUtilizacion=_rs.getString("COD_UTILIZACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|512L:__flagsNul&~512L);
		codEqmedAct=_rs.getLong("COD_EQMED_ACT");
		__flagsNul=(_rs.wasNull()?__flagsNul|1024L:__flagsNul&~1024L);
		codForAct=_rs.getLong("COD_FOR_ACT");
		__flagsNul=(_rs.wasNull()?__flagsNul|2048L:__flagsNul&~2048L);
		codImportMedida=_rs.getString("COD_IMPORT_MEDIDA");
		__flagsNul=(_rs.wasNull()?__flagsNul|4096L:__flagsNul&~4096L);
		codPartAgr=_rs.getString("COD_PART_AGR");
		__flagsNul=(_rs.wasNull()?__flagsNul|8192L:__flagsNul&~8192L);
		codPerRecalculo=_rs.getString("COD_PER_RECALCULO");
		__flagsNul=(_rs.wasNull()?__flagsNul|16384L:__flagsNul&~16384L);
		codTipoRecalculo=_rs.getString("COD_TIPO_RECALCULO");
		__flagsNul=(_rs.wasNull()?__flagsNul|32768L:__flagsNul&~32768L);
		idUbicacion=_rs.getLong("ID_UBICACION");
		__flagsNul=(_rs.wasNull()?__flagsNul|65536L:__flagsNul&~65536L);
		idZonaHoraria=_rs.getLong("ID_ZONA_HORARIA");
		__flagsNul=(_rs.wasNull()?__flagsNul|131072L:__flagsNul&~131072L);
		fGuardaMaxmin=_rs.getString("F_GUARDA_MAXMIN");
		__flagsNul=(_rs.wasNull()?__flagsNul|262144L:__flagsNul&~262144L);
		fGuardaValor=_rs.getString("F_GUARDA_VALOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|524288L:__flagsNul&~524288L);
		fIndexAnt=_rs.getString("F_INDEX_ANT");
		__flagsNul=(_rs.wasNull()?__flagsNul|1048576L:__flagsNul&~1048576L);
		fIndexPost=_rs.getString("F_INDEX_POST");
		__flagsNul=(_rs.wasNull()?__flagsNul|2097152L:__flagsNul&~2097152L);
		fModificable=_rs.getString("F_MODIFICABLE");
		__flagsNul=(_rs.wasNull()?__flagsNul|4194304L:__flagsNul&~4194304L);
		fProtegida=_rs.getString("F_PROTEGIDA");
		__flagsNul=(_rs.wasNull()?__flagsNul|8388608L:__flagsNul&~8388608L);
		java.sql.Timestamp tsFechaIniVigencia=_rs.getTimestamp("FECHA_INI_VIGENCIA");
		// getTimestamp returns null for a NULL column, which the conditional carries through to
		// the field before wasNull records it.
		fechaIniVigencia=(tsFechaIniVigencia==null?null:new Date(tsFechaIniVigencia.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|16777216L:__flagsNul&~16777216L);
		java.sql.Timestamp tsFechaFinVigencia=_rs.getTimestamp("FECHA_FIN_VIGENCIA");
		fechaFinVigencia=(tsFechaFinVigencia==null?null:new Date(tsFechaFinVigencia.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|33554432L:__flagsNul&~33554432L);
		gestionCalendario=_rs.getString("GESTION_CALENDARIO");
		__flagsNul=(_rs.wasNull()?__flagsNul|67108864L:__flagsNul&~67108864L);
		gradiente=_rs.getDouble("GRADIENTE");
		__flagsNul=(_rs.wasNull()?__flagsNul|134217728L:__flagsNul&~134217728L);
		tieneMediciones=_rs.getString("TIENE_MEDICIONES");
		__flagsNul=(_rs.wasNull()?__flagsNul|268435456L:__flagsNul&~268435456L);
		vMaxContador=_rs.getLong("V_MAX_CONTADOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|536870912L:__flagsNul&~536870912L);
		vMinContador=_rs.getLong("V_MIN_CONTADOR");
		__flagsNul=(_rs.wasNull()?__flagsNul|1073741824L:__flagsNul&~1073741824L);
		validacionAutomatica=_rs.getString("VALIDACION_AUTOMATICA");
		// 2147483648 is 2^31, written as a long literal so the mask keeps bits above the int
		// range.
		__flagsNul=(_rs.wasNull()?__flagsNul|2147483648L:__flagsNul&~2147483648L);
		valorMax=_rs.getDouble("VALOR_MAX");
		__flagsNul=(_rs.wasNull()?__flagsNul|4294967296L:__flagsNul&~4294967296L);
		valorMin=_rs.getDouble("VALOR_MIN");
		__flagsNul=(_rs.wasNull()?__flagsNul|8589934592L:__flagsNul&~8589934592L);
		codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
		__flagsNul=(_rs.wasNull()?__flagsNul|17179869184L:__flagsNul&~17179869184L);
		java.sql.Timestamp tsFecHorAct=_rs.getTimestamp("FEC_HOR_ACT");
		fecHorAct=(tsFecHorAct==null?null:new Date(tsFecHorAct.getTime()));
		__flagsNul=(_rs.wasNull()?__flagsNul|34359738368L:__flagsNul&~34359738368L);
		// The loaded lock is what update compares against; a NULL lock reads as 0.
		optimistLock=_rs.getLong("OPTIMIST_LOCK");
		__flagsNul=(_rs.wasNull()?__flagsNul|68719476736L:__flagsNul&~68719476736L);
		__flagsMod=0;
	}
	/**
	 * Runs SELECT * on CENBDM_MEDIDAS with optional caller text spliced in as the WHERE condition
	 * and ORDER BY list, and returns a Vector with one loaded instance per row, empty when nothing
	 * matches; null or blank texts drop their clause.
	 */
	public static Vector search(Connection _connection,String _where,String _sort) throws SQLException {
		final String SENTENCE="SELECT * FROM CENBDM_MEDIDAS ";
		String query=SENTENCE;
		if (_where!=null && _where.trim().length()>0) query+="WHERE "+_where+' ';
		if (_sort!=null && _sort.trim().length()>0) query+=" ORDER BY "+_sort+' ';
		// The plain Statement is closed in the finally block even if a row fails to load.
		java.sql.Statement myStatement=_connection.createStatement();
		Vector myList=new Vector();
		try {
			java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
			while (ls_rs.next()) {
				CenbdmMedidas myCenbdmMedidas=new CenbdmMedidas();
				myCenbdmMedidas.loadResultSet(ls_rs);
				myList.addElement(myCenbdmMedidas);
			}
			ls_rs.close();
		} finally {
			myStatement.close();
		}
		return myList;
	}

	/**
	 * Key column; update uses it only in the WHERE clause and has no SET item for it, so this
	 * class never changes it in the table.
	 */
	private long codMedida;
	private String desMedida;
	private long codTipoMedida;
	private long codUnidad;
	private long codPeriodo;
	private long codParam;
	private long codTipoEnum;
	private long codTipoValor;
	private long codOrigen;
	private String codUtilizacion;
	private long codEqmedAct;
	private long codForAct;
	private String codImportMedida;
	private String codPartAgr;
	private String codPerRecalculo;
	private String codTipoRecalculo;
	private long idUbicacion;
	private long idZonaHoraria;
	private String fGuardaMaxmin;
	private String fGuardaValor;
	private String fIndexAnt;
	private String fIndexPost;
	private String fModificable;
	private String fProtegida;
	private Date fechaIniVigencia;
	private Date fechaFinVigencia;
	private String gestionCalendario;
	private double gradiente;
	private String tieneMediciones;
	private long vMaxContador;
	private long vMinContador;
	private String validacionAutomatica;
	private double valorMax;
	private double valorMin;
	private String codUsuarioAct;
	private Date fecHorAct;
	/**
	 * Value of OPTIMIST_LOCK as last read or written; update uses it to detect concurrent changes.
	 */
	private long optimistLock;
	/**
	 * Null mask, one bit per column in column order; it starts at -1 so every column counts as
	 * NULL until loadResultSet or a setter clears the bit.
	 */
	private long __flagsNul=-1L;
	/**
	 * Change mask using the same bit positions; update writes only the columns whose bits are set
	 * here.
	 */
	private long __flagsMod=0;
}
