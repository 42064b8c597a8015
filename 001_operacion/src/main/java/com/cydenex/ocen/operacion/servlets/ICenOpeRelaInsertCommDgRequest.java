/*
 * Describes the input of a request that carries a list of repeatable records, each with 33 typed
 * fields, and reads those fields back once the framework has filled them. The top structure holds
 * one list, the list holds the records, and each getter finds its value by adding a fixed offset
 * to the base index that the framework returned when the definitions were registered. Date-time
 * getters convert the stored value to server time for the user of the thread's Session. Each
 * exists method turns an InvalidRequest from its getter into false. Before any date-time getter or
 * its exists method runs, writeSession must have put a session with a user on the calling thread.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Callers reach the list only through these two methods; the nested top-level structure offers
 * methods with the same signatures.
 */
public interface ICenOpeRelaInsertCommDgRequest extends isf.servlets.Request, isf.servlets.IValidable {

  CommDgList getCommDgList () throws isf.servlets.InvalidRequest;
  boolean existsCommDgList ();

  class __CenOpeRelaInsertCommDg__ extends ExchangeStructure3 {

    /**
     * Registers CommDgList as the only complex child and keeps the index at which it was appended,
     * so getCommDgList can read it as base plus 0.
     */
    protected __CenOpeRelaInsertCommDg__ (String strName, boolean bRepeatable, boolean bMandatory) {
      super (strName, bRepeatable, bMandatory);
      ExchangeStructure[] complexDefinitions = { new CommDgList () };
      nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
    }

  private int nInitialComplexDefinition;
  public __CenOpeRelaInsertCommDg__ () {
    // The public form is fixed to this name, not repeatable and not mandatory; the arranger is
    // attached only after the child definitions exist.
    this ("CenOpeRelaInsertCommDg", false, false);

    writeArranger (new StructureArrangerNudeImpl2 (this));

  }

    /**
     * Static, but held per thread; on it, every structure in this file shares one Session. Each
     * converted date-time getter in CommDgReg reads the user id through it, so a session with a
     * user must be in place before those getters or their exists methods run.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
      // A thread that never called writeSession gets a new Session here, and a thread started
      // afterwards inherits its parent's reference at creation.
      @Override protected Session initialValue() {
        return new Session();
      }
    };

    /**
     * Replaces the calling thread's reference, not a per-instance copy. Every later date-time read
     * on this thread converts for the user of this session.
     */
    void writeSession(Session session) {
      SESSION.set(session);
    }

    /**
     * Returns the calling thread's reference, or the fresh Session from initialValue if none was
     * set on this thread.
     */
    Session readSession() {
      return SESSION.get();
    }

public CommDgList getCommDgList () throws isf.servlets.InvalidRequest {
  // Reads instance 0 of the first registered child, cast to CommDgList.
  return (CommDgList) readFinalStructureForRead (nInitialComplexDefinition+0).readInstance (0);
}
public boolean existsCommDgList () {
  try {
    // Both a null list and a failed read are reported as absent.
    return getCommDgList () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
}

  class CommDgList extends ExchangeStructure3 {

    protected CommDgList (String strName, boolean bRepeatable, boolean bMandatory) {
      super (strName, bRepeatable, bMandatory);
      // The list holds a single child definition, the repeatable record type.
      ExchangeStructure[] complexDefinitions = { new CommDgReg () };
      nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
    }

  private int nInitialComplexDefinition;
  public CommDgList () {
    this ("commDgList", false, false);

    writeArranger (new StructureArrangerNudeImpl2 (this));

  }

/**
 * Counts how many record instances the framework has read into the first child.
 */
public int getCommDgRegCount () throws isf.servlets.InvalidRequest { return readFinalStructureForRead (nInitialComplexDefinition+0).readInstanceCount (); }
public CommDgReg getCommDgReg (int n) throws isf.servlets.InvalidRequest {
  // The index n selects one record, counting from 0.
  return (CommDgReg) readFinalStructureForRead (nInitialComplexDefinition+0).readInstance (n);
}
public boolean existsCommDgReg () {
  try {
    // True only when there is at least one record; an empty list or a failed count gives false.
    return getCommDgRegCount () > 0;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}

/**
 * One repeatable record; the constructor argument true marks it as repeatable, so the list may
 * hold many.
 */
public static class CommDgReg extends ExchangeStructure3 {

    protected CommDgReg (String strName, boolean bRepeatable, boolean bMandatory) {
      super (strName, bRepeatable, bMandatory);
      // The order of this array fixes every getter's offset: entry k is read as nInitialField + k,
      // so password, the 33rd entry, is read at offset 32. Inserting or reordering an entry means
      // shifting every later getter's offset.
      ExchangeVariable[] fields =
          new ExchangeVariable[] { new ExchangeVariable_String ("DESPLEGABLE1", ""),
              new ExchangeVariable_Date ("FECHA1", ""),
              new ExchangeVariable_Date ("FECHA2", ""),
              new ExchangeVariable_String ("TEXTO1", ""),
              new ExchangeVariable_String ("TEXTO2", ""),
              new ExchangeVariable_String ("cod_equipo_afectado", ""),
              new ExchangeVariable_String ("cod_instalacion", "", true),
              new ExchangeVariable_String ("cod_motivo", ""),
              new ExchangeVariable_String ("cod_tipo_apunte", "", true),
              new ExchangeVariable_String ("cod_tipo_instruccion", ""),
              new ExchangeVariable_String ("cod_usuario", ""),
              new ExchangeVariable_Long ("comunicacion", "", true),
              new ExchangeVariable_String ("des_apunte", ""),
              new ExchangeVariable_String ("des_contenido", ""),
              new ExchangeVariable_String ("des_descripcion", "", true),
              new ExchangeVariable_Int ("estado_hora_acople", ""),
              new ExchangeVariable_Int ("estado_hora_ciclado_acop", ""),
              new ExchangeVariable_Int ("estado_hora_ciclado_desac", ""),
              new ExchangeVariable_Int ("estado_hora_desacople", ""),
              new ExchangeVariable_DateTime ("fec_hor_ini", "", true),
              new ExchangeVariable_DateTime ("fec_hor_instruccion", ""),
              new ExchangeVariable_DateTime ("hora_acople_grupo", ""),
              new ExchangeVariable_DateTime ("hora_ciclado_acop_a", ""),
              new ExchangeVariable_DateTime ("hora_ciclado_acop_de", ""),
              new ExchangeVariable_DateTime ("hora_ciclado_desac_a", ""),
              new ExchangeVariable_DateTime ("hora_ciclado_desac_de", ""),
              new ExchangeVariable_DateTime ("hora_desacople_a", ""),
              new ExchangeVariable_DateTime ("hora_desacople_de", ""),
              new ExchangeVariable_Long ("id_rela_recep_comunic_dg", "", true),
              new ExchangeVariable_String ("id_tipo_comunicacion", "", true),
              new ExchangeVariable_Double ("num_carga", ""),
              new ExchangeVariable_Double ("num_rampa", ""),
              new ExchangeVariable_String ("password", "")
          };
      // appendFields returns the index of the first appended field, which becomes the base for all
      // offsets below.
      nInitialField = appendFields (fields);
    }

  private int nInitialField;
  public CommDgReg () {
    this ("commDgReg", true, false);

    writeArranger (new StructureArrangerNudeImpl2 (this));

  }

public String getDESPLEGABLE1 () throws isf.servlets.InvalidRequest {
  // Object-typed getters pass false and may return null, which the matching exists method reports
  // as false.
  return (String) readFieldValue (fields[nInitialField+0], false);
}
public boolean existsDESPLEGABLE1 () {
  try {
    return getDESPLEGABLE1 () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getFECHA1 () throws isf.servlets.InvalidRequest {
  // FECHA1 is a date field and is returned as read, without the time-zone conversion the date-time
  // getters apply.
  return (java.util.Date) readFieldValue (fields[nInitialField+1], false);
}
public boolean existsFECHA1 () {
  try {
    return getFECHA1 () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getFECHA2 () throws isf.servlets.InvalidRequest {
  return (java.util.Date) readFieldValue (fields[nInitialField+2], false);
}
public boolean existsFECHA2 () {
  try {
    return getFECHA2 () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getTEXTO1 () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+3], false);
}
public boolean existsTEXTO1 () {
  try {
    return getTEXTO1 () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getTEXTO2 () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+4], false);
}
public boolean existsTEXTO2 () {
  try {
    return getTEXTO2 () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getCodEquipoAfectado () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+5], false);
}
public boolean existsCodEquipoAfectado () {
  try {
    return getCodEquipoAfectado () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getCodInstalacion () throws isf.servlets.InvalidRequest {
  // Reads offset 6, the seventh entry in the field array.
  return (String) readFieldValue (fields[nInitialField+6], false);
}
public boolean existsCodInstalacion () {
  try {
    return getCodInstalacion () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getCodMotivo () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+7], false);
}
public boolean existsCodMotivo () {
  try {
    return getCodMotivo () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getCodTipoApunte () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+8], false);
}
public boolean existsCodTipoApunte () {
  try {
    return getCodTipoApunte () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getCodTipoInstruccion () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+9], false);
}
public boolean existsCodTipoInstruccion () {
  try {
    return getCodTipoInstruccion () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getCodUsuario () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+10], false);
}
public boolean existsCodUsuario () {
  try {
    return getCodUsuario () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public Long getComunicacion () throws isf.servlets.InvalidRequest {
  // comunicacion is declared as a long field but returned boxed, so a missing value comes back as
  // null rather than failing.
  return (Long) readFieldValue (fields[nInitialField+11], false);
}
public boolean existsComunicacion () {
  try {
    return getComunicacion () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getDesApunte () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+12], false);
}
public boolean existsDesApunte () {
  try {
    return getDesApunte () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getDesContenido () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+13], false);
}
public boolean existsDesContenido () {
  try {
    return getDesContenido () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getDesDescripcion () throws isf.servlets.InvalidRequest {
  return (String) readFieldValue (fields[nInitialField+14], false);
}
public boolean existsDesDescripcion () {
  try {
    return getDesDescripcion () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public int getEstadoHoraAcople () throws isf.servlets.InvalidRequest {
  // Primitive getters pass true and unbox the result into an int.
  return (Integer) readFieldValue (fields[nInitialField+15], true);
}
public boolean existsEstadoHoraAcople () {
  try {
    // With a primitive result there is nothing to compare with null, so the field counts as
    // present whenever the read does not throw InvalidRequest.
    getEstadoHoraAcople ();
    return true;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public int getEstadoHoraCicladoAcop () throws isf.servlets.InvalidRequest {
  return (Integer) readFieldValue (fields[nInitialField+16], true);
}
public boolean existsEstadoHoraCicladoAcop () {
  try {
    getEstadoHoraCicladoAcop ();
    return true;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public int getEstadoHoraCicladoDesac () throws isf.servlets.InvalidRequest {
  return (Integer) readFieldValue (fields[nInitialField+17], true);
}
public boolean existsEstadoHoraCicladoDesac () {
  try {
    getEstadoHoraCicladoDesac ();
    return true;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public int getEstadoHoraDesacople () throws isf.servlets.InvalidRequest {
  return (Integer) readFieldValue (fields[nInitialField+18], true);
}
public boolean existsEstadoHoraDesacople () {
  try {
    getEstadoHoraDesacople ();
    return true;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getFecHorIni () throws isf.servlets.InvalidRequest {
  // Reads the raw date at offset 19, then converts it for the user id of the session on this
  // thread, so writeSession with a session that has a user must come first.
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+19], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsFecHorIni () {
  try {
    // This check runs the full conversion, so it needs the thread's session just as the getter
    // does; a read failure or a null result both give false.
    return getFecHorIni () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getFecHorInstruccion () throws isf.servlets.InvalidRequest {
  // Offset 20, converted the same way as the other date-time fields.
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+20], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsFecHorInstruccion () {
  try {
    return getFecHorInstruccion () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getHoraAcopleGrupo () throws isf.servlets.InvalidRequest {
  // Offset 21; the same thread session supplies the user id for the conversion.
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+21], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsHoraAcopleGrupo () {
  try {
    return getHoraAcopleGrupo () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getHoraCicladoAcopA () throws isf.servlets.InvalidRequest {
  // Offsets 22 to 27 form three pairs of date-time fields, each pair stored in consecutive entries
  // and converted alike.
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+22], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsHoraCicladoAcopA () {
  try {
    return getHoraCicladoAcopA () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getHoraCicladoAcopDe () throws isf.servlets.InvalidRequest {
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+23], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsHoraCicladoAcopDe () {
  try {
    return getHoraCicladoAcopDe () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getHoraCicladoDesacA () throws isf.servlets.InvalidRequest {
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+24], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsHoraCicladoDesacA () {
  try {
    return getHoraCicladoDesacA () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getHoraCicladoDesacDe () throws isf.servlets.InvalidRequest {
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+25], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsHoraCicladoDesacDe () {
  try {
    return getHoraCicladoDesacDe () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getHoraDesacopleA () throws isf.servlets.InvalidRequest {
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+26], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsHoraDesacopleA () {
  try {
    return getHoraDesacopleA () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public java.util.Date getHoraDesacopleDe () throws isf.servlets.InvalidRequest {
  // Offset 27 is the last date-time field; the two id fields follow at 28 and 29.
  return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date) readFieldValue (fields[nInitialField+27], false), __CenOpeRelaInsertCommDg__.SESSION.get().getUser().getId());
}
public boolean existsHoraDesacopleDe () {
  try {
    return getHoraDesacopleDe () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public long getIdRelaRecepComunicDg () throws isf.servlets.InvalidRequest {
  // Declared long, read with true and unboxed, unlike comunicacion, which returns a boxed Long.
  return (Long) readFieldValue (fields[nInitialField+28], true);
}
public boolean existsIdRelaRecepComunicDg () {
  try {
    getIdRelaRecepComunicDg ();
    return true;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getIdTipoComunicacion () throws isf.servlets.InvalidRequest {
  // Offset 29 is read as text even though the neighbouring id field at 28 is numeric.
  return (String) readFieldValue (fields[nInitialField+29], false);
}
public boolean existsIdTipoComunicacion () {
  try {
    return getIdTipoComunicacion () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public double getNumCarga () throws isf.servlets.InvalidRequest {
  // Doubles at offsets 30 and 31 are unboxed, so their exists methods rely only on the absence of
  // InvalidRequest.
  return (Double) readFieldValue (fields[nInitialField+30], true);
}
public boolean existsNumCarga () {
  try {
    getNumCarga ();
    return true;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public double getNumRampa () throws isf.servlets.InvalidRequest {
  return (Double) readFieldValue (fields[nInitialField+31], true);
}
public boolean existsNumRampa () {
  try {
    getNumRampa ();
    return true;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
public String getPassword () throws isf.servlets.InvalidRequest {
  // Offset 32 is the last entry in the field array.
  return (String) readFieldValue (fields[nInitialField+32], false);
}
public boolean existsPassword () {
  try {
    return getPassword () != null;
  }
  catch (isf.servlets.InvalidRequest ex) {
    return false;
  }
}
}
}

}
