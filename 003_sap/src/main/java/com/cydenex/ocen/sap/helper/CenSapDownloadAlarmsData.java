/*
 * Carries one record of download-alarm settings as plain fields: ids, start and end timestamps,
 * access type, file and mail fields, periodicity values, two parallel groups of offsets (Desde and
 * Hasta) each with a truncation type, element and measure-group strings, and dependents and active
 * numbers. Every field has a boolean companion that starts true and turns false when its setter
 * runs, so callers can tell an unset field from one holding 0 or null. No method reads one field
 * to derive another.
 */
package com.cydenex.ocen.sap.helper;

import java.sql.Timestamp;

public class CenSapDownloadAlarmsData {

	/**
	 * Each value field is followed by its own flag; the rest of the class repeats this pairing.
	 */
	private long lIdDownload;
	private boolean bIdDownloadNull;
	/**
	 * Holds whatever Timestamp reference the setter received, so later changes a caller makes to
	 * that object show through getDateStart.
	 */
	private Timestamp dtDateStart;
	private boolean bDateStartNull;
	private Timestamp dtDateEnd;
	private boolean bDateEndNull;
	private String sTypeAccess;
	private boolean bTypeAccessNull;
	private long lIdServidor;
	private boolean bIdServidorNull;
	private String sNombreFichero;
	private boolean bNombreFicheroNull;
	/**
	 * lConcatFecha and lEnviarFichero are kept as long values with no limit on their range, so any
	 * check of allowed values falls to callers.
	 */
	private long lConcatFecha;
	private boolean bConcatFechaNull;
	private long lEnviarFichero;
	private boolean bEnviarFicheroNull;
	private String sCorreo;
	private boolean bCorreoNull;
	private String sCorreoNotif;
	private boolean bCorreoNotifNull;
	private long lOptimistLock;
	private boolean bOptimistLockNull;
	/**
	 * Periodicity fields mix types: sPeriodicidad, sPerAnual and sPerSemanal are strings, while
	 * lPerMensual and lPerDiario are longs. Unset ones therefore read back as null or 0
	 * respectively.
	 */
	private String sPeriodicidad;
	private boolean bPeriodicidadNull;
	private String sPerAnual;
	private boolean bPerAnualNull;
	private long lPerMensual;
	private boolean bPerMensualNull;
	private String sPerSemanal;
	private boolean bPerSemanalNull;
	private long lPerDiario;
	private boolean bPerDiarioNull;
	private String sTipoFecha;
	private boolean bTipoFechaNull;
	/**
	 * The Desde group holds year, month, day, hour and minute offsets closed by sTipoTruncDesde.
	 * The Hasta group below repeats the same five offsets and truncation type in the same order.
	 */
	private long lOffsetAnioDesde;
	private boolean bOffsetAnioDesdeNull;
	private long lOffsetMesDesde;
	private boolean bOffsetMesDesdeNull;
	private long lOffsetDiaDesde;
	private boolean bOffsetDiaDesdeNull;
	private long lOffsetHoraDesde;
	private boolean bOffsetHoraDesdeNull;
	private long lOffsetMinDesde;
	private boolean bOffsetMinDesdeNull;
	private String sTipoTruncDesde;
	private boolean bTipoTruncDesdeNull;
	private long lOffsetAnioHasta;
	private boolean bOffsetAnioHastaNull;
	private long lOffsetMesHasta;
	private boolean bOffsetMesHastaNull;
	private long lOffsetDiaHasta;
	private boolean bOffsetDiaHastaNull;
	private long lOffsetHoraHasta;
	private boolean bOffsetHoraHastaNull;
	private long lOffsetMinHasta;
	private boolean bOffsetMinHastaNull;
	private String sTipoTruncHasta;
	private boolean bTipoTruncHastaNull;
	private String sElementoDesc;
	private boolean bElementoDescNull;
	private String sElementoId;
	private boolean bElementoIdNull;
	/**
	 * Its flag is named bDependienetesNull and its query isDependienetesNull, so callers must use
	 * that spelling.
	 */
	private long lDependientes;
	private boolean bDependienetesNull;
	private String sGrupoMedida;
	private boolean bGrupoMedidaNull;
	/**
	 * The last pair; the constructor, setters, getters and null checks all follow this same field
	 * order.
	 */
	private long lActivo;
	private boolean bActivoNull;

	/**
	 * Every long starts at 0, every object at null and every flag at true, so a new instance
	 * reports all 34 fields as unset. The 0 and null assignments match Java's defaults; the true
	 * flags are what give the unset state.
	 */
	public CenSapDownloadAlarmsData()
	{
		lIdDownload = 0;
		bIdDownloadNull = true;
		dtDateStart = null;
		bDateStartNull = true;
		dtDateEnd = null;
		bDateEndNull = true;
		sTypeAccess = null;
		bTypeAccessNull = true;
		lIdServidor = 0;
		bIdServidorNull = true;
		sNombreFichero = null;
		bNombreFicheroNull = true;
		lConcatFecha = 0;
		bConcatFechaNull = true;
		lEnviarFichero = 0;
		bEnviarFicheroNull = true;
		sCorreo = null;
		bCorreoNull = true;
		sCorreoNotif = null;
		bCorreoNotifNull = true;
		lOptimistLock = 0;
		bOptimistLockNull = true;
		sPeriodicidad = null;
		bPeriodicidadNull = true;
		sPerAnual = null;
		bPerAnualNull = true;
		lPerMensual = 0;
		bPerMensualNull = true;
		sPerSemanal = null;
		bPerSemanalNull = true;
		lPerDiario = 0;
		bPerDiarioNull = true;
		sTipoFecha = null;
		bTipoFechaNull = true;
		lOffsetAnioDesde = 0;
		bOffsetAnioDesdeNull = true;
		lOffsetMesDesde = 0;
		bOffsetMesDesdeNull = true;
		lOffsetDiaDesde = 0;
		bOffsetDiaDesdeNull = true;
		lOffsetHoraDesde = 0;
		bOffsetHoraDesdeNull = true;
		lOffsetMinDesde = 0;
		bOffsetMinDesdeNull = true;
		sTipoTruncDesde = null;
		bTipoTruncDesdeNull = true;
		lOffsetAnioHasta = 0;
		bOffsetAnioHastaNull = true;
		lOffsetMesHasta = 0;
		bOffsetMesHastaNull = true;
		lOffsetDiaHasta = 0;
		bOffsetDiaHastaNull = true;
		lOffsetHoraHasta = 0;
		bOffsetHoraHastaNull = true;
		lOffsetMinHasta = 0;
		bOffsetMinHastaNull = true;
		sTipoTruncHasta = null;
		bTipoTruncHastaNull = true;
		sElementoDesc = null;
		bElementoDescNull = true;
		sElementoId = null;
		bElementoIdNull = true;
		lDependientes = 0;
		bDependienetesNull = true;
		sGrupoMedida = null;
		bGrupoMedidaNull = true;
		lActivo = 0;
		bActivoNull = true;
	}

	/**
	 * Each setter stores its argument and clears its flag regardless of the value. For example,
	 * setCorreo(null) makes isCorreoNull() return false while getCorreo() still returns null. No
	 * method sets a flag back to true, so once set a field stays marked set.
	 */
	public void setIdDownload(long lIdDownload){ this.lIdDownload = lIdDownload; bIdDownloadNull = false; }
	/**
	 * setDateStart(null) likewise marks the field as set.
	 */
	public void setDateStart(Timestamp dtDateStart){ this.dtDateStart = dtDateStart; bDateStartNull = false; }
	public void setDateEnd(Timestamp dtDateEnd){ this.dtDateEnd = dtDateEnd; bDateEndNull = false; }
	public void setTypeAccess(String sTypeAccess){ this.sTypeAccess = sTypeAccess; bTypeAccessNull = false; }
	public void setIdServidor(long lIdServidor){ this.lIdServidor = lIdServidor; bIdServidorNull = false; }
	public void setNombreFichero(String sNombreFichero){ this.sNombreFichero = sNombreFichero; bNombreFicheroNull = false; }
	public void setConcatFecha(long lConcatFecha){ this.lConcatFecha = lConcatFecha; bConcatFechaNull = false; }
	public void setEnviarFichero(long lEnviarFichero){ this.lEnviarFichero = lEnviarFichero; bEnviarFicheroNull = false; }
	public void setCorreo(String sCorreo){ this.sCorreo = sCorreo; bCorreoNull = false; }
	public void setCorreoNotif(String sCorreoNotif){ this.sCorreoNotif = sCorreoNotif; bCorreoNotifNull = false; }
	/**
	 * Only records the value; nothing in this class compares or increments it.
	 */
	public void setOptimistLock(long lOptimistLock){ this.lOptimistLock = lOptimistLock; bOptimistLockNull = false; }
	public void setPeriodicidad(String sPeriodicidad){ this.sPeriodicidad = sPeriodicidad; bPeriodicidadNull = false; }
	public void setPerAnual(String sPerAnual){ this.sPerAnual = sPerAnual; bPerAnualNull = false; }
	public void setPerMensual(long lPerMensual){ this.lPerMensual = lPerMensual; bPerMensualNull = false; }
	public void setPerSemanal(String sPerSemanal){ this.sPerSemanal = sPerSemanal; bPerSemanalNull = false; }
	public void setPerDiario(long lPerDiario){ this.lPerDiario = lPerDiario; bPerDiarioNull = false; }
	public void setTipoFecha(String sTipoFecha){ this.sTipoFecha = sTipoFecha; bTipoFechaNull = false; }
	/**
	 * Offsets accept any long, negatives included, with no range check; setOffsetMesDesde(-13) is
	 * stored as -13.
	 */
	public void setOffsetAnioDesde(long lOffsetAnioDesde){ this.lOffsetAnioDesde = lOffsetAnioDesde; bOffsetAnioDesdeNull = false; }
	public void setOffsetMesDesde(long lOffsetMesDesde){ this.lOffsetMesDesde = lOffsetMesDesde; bOffsetMesDesdeNull = false; }
	public void setOffsetDiaDesde(long lOffsetDiaDesde){ this.lOffsetDiaDesde = lOffsetDiaDesde; bOffsetDiaDesdeNull = false; }
	public void setOffsetHoraDesde(long lOffsetHoraDesde){ this.lOffsetHoraDesde = lOffsetHoraDesde; bOffsetHoraDesdeNull = false; }
	public void setOffsetMinDesde(long lOffsetMinDesde){ this.lOffsetMinDesde = lOffsetMinDesde; bOffsetMinDesdeNull = false; }
	public void setTipoTruncDesde(String sTipoTruncDesde){ this.sTipoTruncDesde = sTipoTruncDesde; bTipoTruncDesdeNull = false; }
	public void setOffsetAnioHasta(long lOffsetAnioHasta){ this.lOffsetAnioHasta = lOffsetAnioHasta; bOffsetAnioHastaNull = false; }
	public void setOffsetMesHasta(long lOffsetMesHasta){ this.lOffsetMesHasta = lOffsetMesHasta; bOffsetMesHastaNull = false; }
	public void setOffsetDiaHasta(long lOffsetDiaHasta){ this.lOffsetDiaHasta = lOffsetDiaHasta; bOffsetDiaHastaNull = false; }
	public void setOffsetHoraHasta(long lOffsetHoraHasta){ this.lOffsetHoraHasta = lOffsetHoraHasta; bOffsetHoraHastaNull = false; }
	public void setOffsetMinHasta(long lOffsetMinHasta){ this.lOffsetMinHasta = lOffsetMinHasta; bOffsetMinHastaNull = false; }
	public void setTipoTruncHasta(String sTipoTruncHasta){ this.sTipoTruncHasta = sTipoTruncHasta; bTipoTruncHastaNull = false; }
	public void setElementoDesc(String sElementoDesc){ this.sElementoDesc = sElementoDesc; bElementoDescNull = false; }
	public void setElementoId(String sElementoId){ this.sElementoId = sElementoId; bElementoIdNull = false; }
	public void setDependientes(long lDependientes){ this.lDependientes = lDependientes; bDependienetesNull = false; }
	public void setGrupoMedida(String sGrupoMedida){ this.sGrupoMedida = sGrupoMedida; bGrupoMedidaNull = false; }
	public void setActivo(long lActivo){ this.lActivo = lActivo; bActivoNull = false; }

	/**
	 * Getters return the stored value without consulting the flag. An unset long reads 0 and an
	 * unset string or timestamp reads null, so check the matching isXNull first.
	 */
	public long getIdDownload() {return lIdDownload;}
	/**
	 * Returns the same Timestamp instance that is held, not a copy.
	 */
	public Timestamp getDateStart() {return dtDateStart;}
	public Timestamp getDateEnd() {return dtDateEnd;}
	public String getTypeAccess() {return sTypeAccess;}
	public long getIdServidor() {return lIdServidor;}
	public String getNombreFichero() {return sNombreFichero;}
	public long getConcatFecha() {return lConcatFecha;}
	public long getEnviarFichero() {return lEnviarFichero;}
	public String getCorreo() {return sCorreo;}
	public String getCorreoNotif() {return sCorreoNotif;}
	public long getOptimistLock() {return lOptimistLock;}
	public String getPeriodicidad() {return sPeriodicidad;}
	public String getPerAnual() {return sPerAnual;}
	public long getPerMensual() {return lPerMensual;}
	public String getPerSemanal() {return sPerSemanal;}
	public long getPerDiario() {return lPerDiario;}
	public String getTipoFecha() {return sTipoFecha;}
	public long getOffsetAnioDesde() {return lOffsetAnioDesde;}
	public long getOffsetMesDesde() {return lOffsetMesDesde;}
	public long getOffsetDiaDesde() {return lOffsetDiaDesde;}
	public long getOffsetHoraDesde() {return lOffsetHoraDesde;}
	public long getOffsetMinDesde() {return lOffsetMinDesde;}
	public String getTipoTruncDesde() {return sTipoTruncDesde;}
	public long getOffsetAnioHasta() {return lOffsetAnioHasta;}
	public long getOffsetMesHasta() {return lOffsetMesHasta;}
	public long getOffsetDiaHasta() {return lOffsetDiaHasta;}
	public long getOffsetHoraHasta() {return lOffsetHoraHasta;}
	public long getOffsetMinHasta() {return lOffsetMinHasta;}
	public String getTipoTruncHasta() {return sTipoTruncHasta;}
	public String getElementoDesc() {return sElementoDesc;}
	public String getElementoId() {return sElementoId;}
	public long getDependientes() {return lDependientes;}
	public String getGrupoMedida() {return sGrupoMedida;}
	public long getActivo() {return lActivo;}

	/**
	 * Null checks report only the flag, not the value. isIdDownloadNull is true on a new object
	 * and false after any setIdDownload call, including setIdDownload(0).
	 */
	public boolean isIdDownloadNull() {return bIdDownloadNull;}
	public boolean isDateStartNull() {return bDateStartNull;}
	public boolean isDateEndNull() {return bDateEndNull;}
	public boolean isTypeAccessNull() {return bTypeAccessNull;}
	public boolean isIdServidorNull() {return bIdServidorNull;}
	public boolean isNombreFicheroNull() {return bNombreFicheroNull;}
	public boolean isConcatFechaNull() {return bConcatFechaNull;}
	public boolean isEnviarFicheroNull() {return bEnviarFicheroNull;}
	public boolean isCorreoNull() {return bCorreoNull;}
	public boolean isCorreoNotifNull() {return bCorreoNotifNull;}
	public boolean isOptimistLockNull() {return bOptimistLockNull;}
	public boolean isPeriodicidadNull() {return bPeriodicidadNull;}
	public boolean isPerAnualNull() {return bPerAnualNull;}
	public boolean isPerMensualNull() {return bPerMensualNull;}
	public boolean isPerSemanalNull() {return bPerSemanalNull;}
	public boolean isPerDiarioNull() {return bPerDiarioNull;}
	public boolean isTipoFechaNull() {return bTipoFechaNull;}
	public boolean isOffsetAnioDesdeNull() {return bOffsetAnioDesdeNull;}
	public boolean isOffsetMesDesdeNull() {return bOffsetMesDesdeNull;}
	public boolean isOffsetDiaDesdeNull() {return bOffsetDiaDesdeNull;}
	public boolean isOffsetHoraDesdeNull() {return bOffsetHoraDesdeNull;}
	public boolean isOffsetMinDesdeNull() {return bOffsetMinDesdeNull;}
	public boolean isTipoTruncDesdeNull() {return bTipoTruncDesdeNull;}
	public boolean isOffsetAnioHastaNull() {return bOffsetAnioHastaNull;}
	public boolean isOffsetMesHastaNull() {return bOffsetMesHastaNull;}
	public boolean isOffsetDiaHastaNull() {return bOffsetDiaHastaNull;}
	public boolean isOffsetHoraHastaNull() {return bOffsetHoraHastaNull;}
	public boolean isOffsetMinHastaNull() {return bOffsetMinHastaNull;}
	public boolean isTipoTruncHastaNull() {return bTipoTruncHastaNull;}
	public boolean isElementoDescNull() {return bElementoDescNull;}
	public boolean isElementoIdNull() {return bElementoIdNull;}
	/**
	 * Named after the field bDependienetesNull; it pairs with setDependientes and getDependientes.
	 */
	public boolean isDependienetesNull() {return bDependienetesNull;}
	public boolean isGrupoMedidaNull() {return bGrupoMedidaNull;}
	/**
	 * True until setActivo runs, whatever value was passed.
	 */
	public boolean isActivoNull() {return bActivoNull;}

}
