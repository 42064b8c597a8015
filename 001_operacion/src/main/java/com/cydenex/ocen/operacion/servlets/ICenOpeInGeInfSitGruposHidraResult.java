/*
 * Defines the result message for a hydraulic group status report as a tree: a single root
 * structure holding a repeatable list of Reg rows, each row carrying seventeen named fields.
 * Callers fill a Reg through its setters and attach it with addReg; every change is followed by an
 * update call on the changed definition. The two date setters convert values for the client
 * through CenBdiTimeZoneHelper, looking up the user from currentSession, which prefers the session
 * written on the current thread and falls back to the shared static one. So writeSession has to
 * run before any dates are set.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeInGeInfSitGruposHidraResult extends Result, IValidable {

 static class __CenOpeInGeInfSitGruposHidra__ extends ExchangeStructure3 {

  /**
   * Offset at which appendComplexDefinitions placed the Reg template; Reg is slot +0, so with one
   * complex definition, addReg and removeReg work on index nInitialComplexDefinition.
   */
  private int nInitialComplexDefinition;

  /**
   * Static, so one Session is shared by every instance of this class. writeSession replaces it for
   * all of them, and also records the session for the current thread, which Reg's date setters read.
   */
  static Session SESSION = new Session() {
   	@Override
   	protected Session initialValue() {
   		return new Session();
   	}
   };

  /**
   * InheritableThreadLocal, so threads started after writeSession inherit the session their parent
   * held at creation; later writes in the parent do not reach them.
   */
  private static final ThreadLocal<Session> THREAD_SESSION = new InheritableThreadLocal<Session>();

  /**
   * A thread that never called writeSession gets the static SESSION, which is whatever any thread
   * wrote last, or the initial anonymous Session if none did.
   */
  private static Session currentSession() {
   Session session = THREAD_SESSION.get();
   return session != null ? session : SESSION;
  }

  /**
   * Registers a Reg instance as the template of the only complex child; the public constructor
   * supplies the root name and attaches the arranger.
   */
  protected __CenOpeInGeInfSitGruposHidra__(String strName, boolean bRepeatable, boolean bMandatory) {
   super(strName, bRepeatable, bMandatory);
   ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
    	new Reg()
   };
   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
  }

  public __CenOpeInGeInfSitGruposHidra__() {
   this("CenOpeInGeInfSitGruposHidra", false, false);
   writeArranger(new StructureArrangerNudeImpl2(this));
  }
  
  /**
   * Writes both places: the static gives a fallback to threads without their own value, and the
   * thread-local keeps this thread's date conversions on this user.
   */
  void writeSession(Session session) {
	    SESSION = session;
	    THREAD_SESSION.set(session);
	}

	Session readSession() {
	    return currentSession();
	}

  /**
   * complexDefinitions here is the inherited field, not the local array in the constructor; the
   * added row is counted only after updateComplexStructure runs on that definition.
   */
  public void addReg(Reg myReg) throws InvalidResult {
   readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myReg);
   updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  }
  /**
   * index is the position among rows already added; removing shifts later rows down, so removing
   * several by ascending index skips rows.
   */
  public void removeReg(int index) throws InvalidResult {
   readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
   updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
  }
 }

 /**
  * One report row; built as repeatable, so the root may hold any number of them.
  */
 static class Reg extends ExchangeStructure3 {

  /**
   * Base index of this row's fields; each setter adds a fixed offset that matches the field's
   * position in the constructor array.
   */
  private int nInitialSimpleDefinition;

  protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
   super(strName, bRepeatable, bMandatory);
   // Array order fixes the offsets used by the setters, so inserting a field here shifts every
   // later setter's index. The first fifteen pass true as a third argument; val_sfioro and
   // total_sfioro use the two-argument form with an empty description.
   ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
    new ExchangeVariable_String("id_deriv", "Identificador de la derivación", true),
    new ExchangeVariable_String("des_deriv", "Descripcion de la derivación", true),
    new ExchangeVariable_Long("id_grupo", "Identificador del grupo", true),
    new ExchangeVariable_String("des_grupo", "Descripción del grupo", true),
    new ExchangeVariable_String("pot_bruta_deriv", "Valor de la potencia bruta de la derivación", true),
    new ExchangeVariable_String("pot_ih_deriv", "Valor de la medida diaria calculada correspondiente relacionada con la derivación", true),
    new ExchangeVariable_String("cod_funcion", "Código de la función", true),
    new ExchangeVariable_String("pot_neta_grupo", "Valor de la potencia neta del grupo", true),
    new ExchangeVariable_String("pot_disponible", "Valor de la potencia disponible", true),
    new ExchangeVariable_String("pot_efectiva", "Valor de la potencia efectiva fecha/hora actual", true),
    new ExchangeVariable_String("pot_efectiva_dia_ant", "Valor de la potencia efectiva fecha/hora día anterior", true),
    new ExchangeVariable_String("cod_causa", "Código de la causa de indisponibilidad", true),
    new ExchangeVariable_String("des_causa", "Descripción de la causa de indisponibilidad", true),
    new ExchangeVariable_DateTime("fec_hor_ini", "Fecha hora de inicio de la indisponibilidad", true),
    new ExchangeVariable_DateTime("fec_hor_fin", "Fecha hora de fin de la indisponibilidad", true),
    new ExchangeVariable_String("val_sfioro", ""),
    new ExchangeVariable_String("total_sfioro", "")
   };
   nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  }

  public Reg() {
   this("reg", true, false);
   writeArranger(new StructureArrangerNudeImpl2(this));
  }
  
  /**
   * Every setter follows the same two steps: store the value for its definition, then
   * updateSimpleStructure so the change is registered; a setter without the second step would
   * leave the stored value unregistered.
   */
  public void setIdDeriv(String myIdDeriv) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdDeriv);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
  }
  public void setDesDeriv(String myDesDeriv) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesDeriv);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
  }
  /**
   * id_grupo is declared as a Long variable, so this is the only non-date setter taking a
   * non-String value.
   */
  public void setIdGrupo(Long myIdGrupo) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myIdGrupo);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
  }
  public void setDesGrupo(String myDesGrupo) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesGrupo);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
  }
  public void setPotBrutaDeriv(String myPotBrutaDeriv) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myPotBrutaDeriv);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
  }
  public void setPotIhDeriv(String myPotIhDeriv) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myPotIhDeriv);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
  }
  public void setCodFuncion(String myCodFuncion) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myCodFuncion);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
  }
  public void setPotNetaGrupo(String myPotNetaGrupo) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myPotNetaGrupo);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
  }
  public void setPotDisponible(String myPotDisponible) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myPotDisponible);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
  }
  public void setPotEfectiva(String myPotEfectiva) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myPotEfectiva);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
  }
  public void setPotEfectivaDiaAnt(String myPotEfectivaDiaAnt) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myPotEfectivaDiaAnt);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
  }
  public void setCodCausa(String myCodCausa) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myCodCausa);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
  }
  public void setDesCausa(String myDesCausa) throws InvalidResult {
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myDesCausa);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
  }
  public void setFecHorIni(Date myFecHorIni) throws InvalidResult {
	  // Converts to the client's time zone for the user of the session written on this thread before
	  // storing. The right session must be written before rows are filled, or the dates are converted
	  // for another user.
	  myFecHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorIni, __CenOpeInGeInfSitGruposHidra__.currentSession().getUser().getId());
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myFecHorIni);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
  }
  public void setFecHorFin(Date myFecHorFin) throws InvalidResult {
	  // Same client-zone conversion as setFecHorIni, stored at offset 14; getUser() on the current
	  // session must return a user, otherwise the getId call throws NullPointerException before
	  // anything is stored.
	  myFecHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorFin, __CenOpeInGeInfSitGruposHidra__.currentSession().getUser().getId());
   writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myFecHorFin);
   updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
  }
  
  /**
   * Offsets 15 and 16 are the last two definitions, the ones built without the third argument.
   */
  public void setValSfioro(String myValSfioro) throws InvalidResult {
	  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myValSfioro);
	  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
	  }
  
  public void setTotalSfioro(String myTotalSfioro) throws InvalidResult {
	  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], myTotalSfioro);
	  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
	 }
 }

 /**
  * Row operations promised by the result; the nested root structure declares methods with these
  * same signatures.
  */
 void addReg(Reg myReg) throws InvalidResult;
 void removeReg(int index) throws InvalidResult;
}
