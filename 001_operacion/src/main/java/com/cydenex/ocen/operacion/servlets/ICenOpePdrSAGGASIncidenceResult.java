/*
 * Builds the result for SAGGAS incidences as a single RegList of repeatable reg records. Each
 * record carries four descriptive Strings, a start date-time and four Longs. Records are filled
 * through their setters, added with addReg and handed over with setRegList. The only shared state
 * is the static thread-local SESSION. writeSession on any instance sets it for the current thread,
 * and setFecHorIni reads it to convert dates. writeSession must therefore run on that thread
 * before any start date is set.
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

public interface ICenOpePdrSAGGASIncidenceResult extends Result, IValidable {

public void setRegList(RegList myRegList) throws InvalidResult;

class __CenOpePdrSAGGASIncidence__ extends ExchangeStructure3 {

  private int nInitialComplexDefinition;

  /**
   * Static but held per thread. Reg.setFecHorIni reads this field directly, so the session the
   * thread last set through writeSession supplies the user id for converting every record's date.
   */
  static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
    protected Session initialValue() {
      return new Session();
    }
  };

  protected __CenOpePdrSAGGASIncidence__(String strName, boolean bRepeatable, boolean bMandatory) {
    super(strName, bRepeatable, bMandatory);

    ExchangeStructure s2[] = {
      new RegList()
    };
    nInitialComplexDefinition = appendComplexDefinitions(s2);
  }

  public __CenOpePdrSAGGASIncidence__() {
    this("CenOpePdrSAGGASIncidence", false, false);
    writeArranger(new StructureArrangerNudeImpl2(this));
  }

  void writeSession(Session session) {
    // This sets the value for the calling thread across all instances, not just this one. Threads
    // started later from this thread inherit it through InheritableThreadLocal.
    SESSION.set(session);
  }
 
  Session readSession() {
    // Returns this thread's value, or a fresh Session from initialValue if the thread never set
    // one.
    return SESSION.get();
  }

  public void setRegList(RegList myRegList) throws InvalidResult {
    // The list is stored as the single instance of the regList definition, and then the complex
    // structure is updated.
    readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myRegList);
    updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
  }

}
  /**
   * Declared in the interface body, so it is implicitly public and static.
   */
  class RegList extends ExchangeStructure3 {

    private int nInitialComplexDefinition;

    protected RegList(String strName, boolean bRepeatable, boolean bMandatory) {
      super(strName, bRepeatable, bMandatory);

      ExchangeStructure s2[] = {
        new Reg()
      };
      nInitialComplexDefinition = appendComplexDefinitions(s2);
    }

    public RegList() {
      this("regList", false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    public void addReg(Reg myReg) throws InvalidResult {
      // Each add is followed by updateComplexStructure, as each removal is.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myReg);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    public void removeReg(int myAuxCount) throws InvalidResult {
      // myAuxCount is passed straight to removeInstance.
      readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(myAuxCount);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }

    /**
     * Public and static, so callers can build records with new RegList.Reg() without a RegList
     * instance.
     */
    public static class Reg extends ExchangeStructure3 {

      private int nInitialField;

      protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);

        ExchangeVariable s1[] = {
          new ExchangeVariable_String("des_apunte", "")
          ,new ExchangeVariable_String("des_instalacion", "")
          ,new ExchangeVariable_String("des_tipo_apunte", "")
          ,new ExchangeVariable_String("des_usuario", "")
          ,new ExchangeVariable_DateTime("fec_hor_ini", "")
          ,new ExchangeVariable_Long("id_rela_apuntes", "")
          ,new ExchangeVariable_Long("ind_comentarios", "")
          ,new ExchangeVariable_Long("ind_corregido", "")
          ,new ExchangeVariable_Long("ind_inin", "")
        };
        // The nine setters write fields[nInitialField+0] through +8 in the order of s1. Inserting
        // a variable shifts every later offset.
        nInitialField = appendFields(s1);
      }

      public Reg() {
        // Built repeatable so that RegList can hold many reg records.
        this("reg", true, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public void setDesApunte(String myDesApunte) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField+0], myDesApunte);
        updateField(fields[nInitialField+0]);
      }


      public void setDesInstalacion(String myDesInstalacion) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField+1], myDesInstalacion);
        updateField(fields[nInitialField+1]);
      }


      public void setDesTipoApunte(String myDesTipoApunte) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField+2], myDesTipoApunte);
        updateField(fields[nInitialField+2]);
      }


      public void setDesUsuario(String myDesUsuario) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField+3], myDesUsuario);
        updateField(fields[nInitialField+3]);
      }

      public void setFecHorIni(Date myFecHorIni) throws InvalidResult {
  
          // Converts the date with the user id from the static SESSION. The converted date,
          // not the argument, is what gets stored. If getUser() returns null, this throws
          // NullPointerException.
          myFecHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecHorIni,__CenOpePdrSAGGASIncidence__.SESSION.get().getUser().getId());
 
        // Both the write and the update use offset 4, which is fec_hor_ini in s1.
        writeFieldValueObj(fields[nInitialField+4], myFecHorIni);
        updateField(fields[nInitialField+4]);
      }


      /**
       * The last four setters take a boxed Long and write offsets 5 through 8 in turn.
       */
      public void setIdRelaApuntes(Long myIdRelaApuntes) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField+5], myIdRelaApuntes);
        updateField(fields[nInitialField+5]);
      }


      public void setIndComentarios(Long myIndComentarios) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField+6], myIndComentarios);
        updateField(fields[nInitialField+6]);
      }


      public void setIndCorregido(Long myIndCorregido) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField+7], myIndCorregido);
        updateField(fields[nInitialField+7]);
      }


      public void setIndInin(Long myIndInin) throws InvalidResult {
        writeFieldValueObj(fields[nInitialField+8], myIndInin);
        updateField(fields[nInitialField+8]);
      }


    }

  }

}
