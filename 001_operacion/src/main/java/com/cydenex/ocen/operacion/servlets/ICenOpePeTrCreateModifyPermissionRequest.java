/*
 * Declares the read side of a create-or-modify work permit request as a tree of exchange
 * structures. A root holds one Permission, which carries 21 string fields and three lists whose
 * repeatable items hold ot ids, actions and insulation entries. Every class registers its field
 * and child definitions in its protected constructor and keeps the base index that the append call
 * returns. Each getter reads at that base plus a fixed offset, and each exists method turns an
 * InvalidRequest into false. ItemInsulate reads the root's per-thread SESSION, so writeSession
 * should run on a thread before that thread reads an emergency replacement date.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpePeTrCreateModifyPermissionRequest extends Request , IValidable {
  /**
   * Returns the single Permission instance under the root and throws InvalidRequest when it cannot
   * be read.
   */
  public Permission getPermission() throws InvalidRequest;
  /**
   * Reports whether a Permission can be read, giving false in place of an InvalidRequest.
   */
  public boolean existsPermission();
  /** CenOpePeTrCreateModifyPermission Fields **/
  static class __CenOpePeTrCreateModifyPermission__ extends ExchangeStructure3 {
    /**
     * Base index of this structure's child definitions, as returned by appendComplexDefinitions;
     * Permission sits at offset 0 from it.
     */
    private int nInitialComplexDefinition;
    /**
     * SESSION is held per thread, so each thread has one Session for this class and for
     * ItemInsulate.getEmrgReplacement. writeSession replaces it for the calling thread.
     */
    static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
      // Gives a thread with no Session set a new empty Session on its first get; because this is
      // an InheritableThreadLocal, threads created later start with their parent's Session
      // reference instead.
      protected Session initialValue(){
        return new Session();
      }
    };
    /**
     * Only registers the child definition; the arranger is installed by the public constructor, so
     * a caller of this constructor alone gets no arranger from it.
     */
    protected __CenOpePeTrCreateModifyPermission__(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);/*Permission*/
      // The Permission object here serves as a definition, and its position in the array fixes the
      // offset that getPermission reads.
      ExchangeStructure[] complexDefinitions={new Permission()};
      nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpePeTrCreateModifyPermission__(){
      // Root element name, with bRepeatable and bMandatory both false.
      this("CenOpePeTrCreateModifyPermission",false, false);
      // Installs a StructureArrangerNudeImpl2 bound to this instance, after the protected
      // constructor has appended the definitions.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    /**
     * Replaces the calling thread's SESSION. This changes the user id that every later getEmrgReplacement
     * call on that thread converts with.
     */
    void writeSession(Session session){SESSION.set(session);}
    /**
     * Returns the calling thread's Session, which initialValue creates empty if none was set or
     * inherited.
     */
    Session readSession(){return SESSION.get();}
    public Permission getPermission() throws InvalidRequest{
      // Offset 0 because Permission is the first and only child definition; readInstance(0) takes
      // the sole instance, since Permission is built non-repeatable.
      return(Permission)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public boolean existsPermission(){
      // A failed read counts as absent, so callers cannot tell an invalid request from a missing
      // Permission.
      try{return getPermission()!=null;
      }catch(InvalidRequest ex){return false;}
    }
  }
  /** CenOpePeTrCreateModifyPermission/Permission Fields **/
  static class Permission extends ExchangeStructure3 {
    /**
     * Base indexes returned when the 21 string fields and the three list definitions are appended;
     * every getter below adds its offset to one of them.
     */
    private int nInitialField;
    private int nInitialComplexDefinition;
    protected Permission(String strName,boolean bRepeatable,boolean bMandatory){
      super(strName,bRepeatable,bMandatory);/*OtList*/
      // Array order is the contract: getter offsets 0 to 20 follow it, so inserting or reordering
      // an entry shifts every later getter. For example, state is entry 19 and getState reads
      // nInitialField+19.
      ExchangeVariable[] fields={new ExchangeVariable_String("agent_p", "agente"),
                                  new ExchangeVariable_String("applicant", "solicitante"),
                                  new ExchangeVariable_String("authorize", "area autorizante"),
                                  new ExchangeVariable_String("comment", "comentarios"),
                                  new ExchangeVariable_String("element_id", "id sec funcional del elemento al que se refiere el permiso"),
                                  new ExchangeVariable_String("f_book", "Flag, sobre si se refleja en el libro de registros"),
                                  new ExchangeVariable_String("f_danger", "Flag de señal de peligro"),
                                  new ExchangeVariable_String("final_date", "fecha-hora de fin"),
                                  new ExchangeVariable_String("group", "id sec funcional del grupo"),
                                  new ExchangeVariable_String("initial_date", "fecha-hora de inicio"),
                                  new ExchangeVariable_String("optimist_lock", "Optimist Lock del permiso de trabajo"),
                                  new ExchangeVariable_String("ot", "orden de trabajo"),
                                  new ExchangeVariable_String("permission_code", "Código del permiso de trabajo"),
                                  new ExchangeVariable_String("permission_desc", "descripcion del permiso de trabajo"),
                                  new ExchangeVariable_String("permission_id", "Identificador del permiso de trabajo"),
                                  new ExchangeVariable_String("permission_type", "tipo de permiso de trabajo"),
                                  new ExchangeVariable_String("reason_p", "motivo del alta"),
                                  new ExchangeVariable_String("responsible", "responsable de ejecucion"),
                                  new ExchangeVariable_String("service", "servicio solicitante"),
                                  new ExchangeVariable_String("state", "Estado"),
                                  new ExchangeVariable_String("structure", "ruta desde el grupo al elemento")};
      nInitialField=appendFields(fields);

      /*ActionList*//*InsulateList*/
      ExchangeStructure[] complexDefinitions={new OtList(),new ActionList(),new InsulateList()};
      nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }

    public Permission(){
      // Element name Permission, not repeatable and not mandatory, passed on to
      // ExchangeStructure3.
      this("Permission",false, false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }
    public String getAgentP() throws InvalidRequest{
      // String fields are read with the second flag false, while the numeric item getters further
      // down pass true.
      return(String)readFieldValue(fields[nInitialField+0],false);
    }

    public boolean existsAgentP(){
      // A null value and a thrown InvalidRequest both yield false, so an unset field and a failed
      // read look the same here.
      try{return getAgentP()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getApplicant() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+1],false);
    }

    public boolean existsApplicant(){
      try{return getApplicant()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getAuthorize() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+2],false);
    }

    public boolean existsAuthorize(){
      try{return getAuthorize()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getComment() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+3],false);
    }

    public boolean existsComment(){
      try{return getComment()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getElementId() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+4],false);
    }

    public boolean existsElementId(){
      try{return getElementId()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getFBook() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+5],false);
    }

    public boolean existsFBook(){
      try{return getFBook()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getFDanger() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+6],false);
    }

    public boolean existsFDanger(){
      try{return getFDanger()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getFinalDate() throws InvalidRequest{
      // Dates in Permission come back as raw strings, with no time-zone conversion; contrast
      // emrg_replacement in ItemInsulate.
      return(String)readFieldValue(fields[nInitialField+7],false);
    }

    public boolean existsFinalDate(){
      try{return getFinalDate()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getGroup() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+8],false);
    }

    public boolean existsGroup(){
      try{return getGroup()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getInitialDate() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+9],false);
    }

    public boolean existsInitialDate(){
      try{return getInitialDate()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getOptimistLock() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+10],false);
    }

    public boolean existsOptimistLock(){
      try{return getOptimistLock()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getOt() throws InvalidRequest{
      // Offset 11 is the single ot string field, separate from the ot ids carried by OtList items.
      return(String)readFieldValue(fields[nInitialField+11],false);
    }

    public boolean existsOt(){
      try{return getOt()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getPermissionCode() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+12],false);
    }

    public boolean existsPermissionCode(){
      try{return getPermissionCode()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getPermissionDesc() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+13],false);
    }

    public boolean existsPermissionDesc(){
      try{return getPermissionDesc()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getPermissionId() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+14],false);
    }

    public boolean existsPermissionId(){
      try{return getPermissionId()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getPermissionType() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+15],false);
    }

    public boolean existsPermissionType(){
      try{return getPermissionType()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getReasonP() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+16],false);
    }

    public boolean existsReasonP(){
      try{return getReasonP()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getResponsible() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+17],false);
    }

    public boolean existsResponsible(){
      try{return getResponsible()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getService() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+18],false);
    }

    public boolean existsService(){
      try{return getService()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getState() throws InvalidRequest{
      return(String)readFieldValue(fields[nInitialField+19],false);
    }

    public boolean existsState(){
      try{return getState()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public String getStructure() throws InvalidRequest{
      // Offset 20 is the last of the 21 appended fields.
      return(String)readFieldValue(fields[nInitialField+20],false);
    }

    public boolean existsStructure(){
      try{return getStructure()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public OtList getOtList() throws InvalidRequest{
      // The list containers are not repeatable, so instance 0 is the only one; the items inside
      // are read through the list's own count and index methods.
      return(OtList)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public boolean existsOtList(){
      try{return getOtList()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public ActionList getActionList() throws InvalidRequest{
      // Offset 1 is ActionList, per the order of the complexDefinitions array.
      return(ActionList)readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
    }
    public boolean existsActionList(){
      try{return getActionList()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    public InsulateList getInsulateList() throws InvalidRequest{
      // Offset 2 is InsulateList, the last child definition.
      return(InsulateList)readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
    }
    public boolean existsInsulateList(){
      try{return getInsulateList()!=null;
      }catch(InvalidRequest ex){return false;}
    }
    /** CenOpePeTrCreateModifyPermission/Permission/OtList Fields **/
    public static class OtList extends ExchangeStructure3 {
      private int nInitialComplexDefinition;
      protected OtList(String strName,boolean bRepeatable,boolean bMandatory){
        super(strName,bRepeatable,bMandatory);/*ItemOt*/
        ExchangeStructure[] complexDefinitions={new ItemOt()};
        nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
      }

      public OtList(){
        this("ot_list",false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }
      public int getItemOtCount() throws InvalidRequest{
        // Counts the item_ot instances received, which can be zero; existsItemOt treats zero as
        // absent.
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public ItemOt getItemOt(int n) throws InvalidRequest{
        // n is expected in 0 to getItemOtCount()-1; out-of-range handling is left to readInstance.
        return(ItemOt)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
      }
      public boolean existsItemOt(){
        try{return getItemOtCount()>0;
        }catch(InvalidRequest ex){return false;}
      }
      /** CenOpePeTrCreateModifyPermission/Permission/OtList/ItemOt Fields **/
      public static class ItemOt extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        protected ItemOt(String strName,boolean bRepeatable,boolean bMandatory){
          super(strName,bRepeatable,bMandatory);
          // A single long field at offset 0.
          ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("ot_id", "",true)};
          nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        }

        public ItemOt(){
          // Passes true for bRepeatable, so one list can hold many item_ot instances, unlike its
          // non-repeatable parents.
          this("item_ot",true, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }
        public long getOtId() throws InvalidRequest{
        // The value is cast to Long and unboxed to long, so a null value would raise
        // NullPointerException here rather than InvalidRequest.
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);
        }

        public boolean existsOtId(){
          // Only an InvalidRequest makes this false; there is no null test because the getter
          // returns a primitive.
          try{getOtId();
              return true;
          }catch(InvalidRequest ex){return false;}
        }
      }
    }
    /** CenOpePeTrCreateModifyPermission/Permission/ActionList Fields **/
    public static class ActionList extends ExchangeStructure3 {
      private int nInitialComplexDefinition;
      protected ActionList(String strName,boolean bRepeatable,boolean bMandatory){
        super(strName,bRepeatable,bMandatory);/*ItemAction*/
        ExchangeStructure[] complexDefinitions={new ItemAction()};
        nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
      }

      public ActionList(){
        this("action_list",false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }
      public int getItemActionCount() throws InvalidRequest{
        // Reads the instance count of the ItemAction definition at child offset 0; zero makes
        // existsItemAction false.
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public ItemAction getItemAction(int n) throws InvalidRequest{
        return(ItemAction)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
      }
      public boolean existsItemAction(){
        try{return getItemActionCount()>0;
        }catch(InvalidRequest ex){return false;}
      }
      /** CenOpePeTrCreateModifyPermission/Permission/ActionList/ItemAction Fields **/
      public static class ItemAction extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        protected ItemAction(String strName,boolean bRepeatable,boolean bMandatory){
          super(strName,bRepeatable,bMandatory);
          // Offsets are action_id 0, action_order 1, action_desc 2 and action_type 3; the Int
          // entry is read back as Integer by getActionOrder.
          ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("action_id", ""),
                                                new ExchangeVariable_Int("action_order", "",true),
                                                new ExchangeVariable_String("action_desc", ""),
                                                new ExchangeVariable_Long("action_type", "")};
          nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        }

        public ItemAction(){
          this("item_action",true, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }
        public long getActionId() throws InvalidRequest{
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);
        }

        public boolean existsActionId(){
          try{getActionId();
              return true;
          }catch(InvalidRequest ex){return false;}
        }
        public int getActionOrder() throws InvalidRequest{
        // Cast to Integer, not Long, to match the ExchangeVariable_Int definition at offset 1; any
        // other cast would throw ClassCastException.
        return (Integer)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],true);
        }

        public boolean existsActionOrder(){
          try{getActionOrder();
              return true;
          }catch(InvalidRequest ex){return false;}
        }
        public String getActionDesc() throws InvalidRequest{
          // Read as a String with the flag false, like the Permission fields, so null means the
          // value is unset.
          return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
        }

        public boolean existsActionDesc(){
          try{return getActionDesc()!=null;
          }catch(InvalidRequest ex){return false;}
        }
        public long getActionType() throws InvalidRequest{
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],true);
        }

        public boolean existsActionType(){
          try{getActionType();
              return true;
          }catch(InvalidRequest ex){return false;}
        }
      }
    }
    /** CenOpePeTrCreateModifyPermission/Permission/InsulateList Fields **/
    public static class InsulateList extends ExchangeStructure3 {
      private int nInitialComplexDefinition;
      protected InsulateList(String strName,boolean bRepeatable,boolean bMandatory){
        super(strName,bRepeatable,bMandatory);/*ItemInsulate*/
        ExchangeStructure[] complexDefinitions={new ItemInsulate()};
        nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
      }

      public InsulateList(){
        this("insulate_list",false, false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }
      public int getItemInsulateCount() throws InvalidRequest{
        // Reads the instance count of the ItemInsulate definition at child offset 0, which can be
        // zero.
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
      }
      public ItemInsulate getItemInsulate(int n) throws InvalidRequest{
        return(ItemInsulate)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
      }
      public boolean existsItemInsulate(){
        try{return getItemInsulateCount()>0;
        }catch(InvalidRequest ex){return false;}
      }
      /** CenOpePeTrCreateModifyPermission/Permission/InsulateList/ItemInsulate Fields **/
      public static class ItemInsulate extends ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        protected ItemInsulate(String strName,boolean bRepeatable,boolean bMandatory){
          super(strName,bRepeatable,bMandatory);
          // Offsets are element 0, status_ins 1, connection_position 2, disconnection_position 3,
          // emrg_replacement 4, work 5, book 6 and id_aisla_gen 7.
          ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("element", "",true),
                                                new ExchangeVariable_Long("status_ins", "Estado del aislamiento"),
                                                new ExchangeVariable_String("connection_position", ""),
                                                new ExchangeVariable_String("disconnection_position", ""),
                                                new ExchangeVariable_DateTime("emrg_replacement", "Reposicion de emergencia"),
                                                new ExchangeVariable_String("work", "Trabajo"),
                                                new ExchangeVariable_String("book", "Libro"),
                                                new ExchangeVariable_Long("id_aisla_gen", "",true)};
          nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        }

        public ItemInsulate(){
          this("item_insulate",true, false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }
        public long getElement() throws InvalidRequest{
        // element is the first simple definition; it is read as a Long and unboxed.
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],true);
        }

        public boolean existsElement(){
          try{getElement();
              return true;
          }catch(InvalidRequest ex){return false;}
        }
        public long getStatusIns() throws InvalidRequest{
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],true);
        }

        public boolean existsStatusIns(){
          try{getStatusIns();
              return true;
          }catch(InvalidRequest ex){return false;}
        }
        public String getConnectionPosition() throws InvalidRequest{
          return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
        }

        public boolean existsConnectionPosition(){
          try{return getConnectionPosition()!=null;
          }catch(InvalidRequest ex){return false;}
        }
        public String getDisconnectionPosition() throws InvalidRequest{
          return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
        }

        public boolean existsDisconnectionPosition(){
          try{return getDisconnectionPosition()!=null;
          }catch(InvalidRequest ex){return false;}
        }
        /**
         * Unlike every other getter, this one converts the date it reads, through
         * CenBdiTimeZoneHelper, using the user id from the per-thread SESSION. It therefore
         * depends on a session with a user being in place when it is called.
         */
        public Date getEmrgReplacement() throws InvalidRequest{

          // Offset 4 holds the DateTime field. Java evaluates both arguments before the call, so
          // the SESSION, user and id lookup runs even when the stored date is null.
          return CenBdiTimeZoneHelper.getInstance().convertToServerDate((Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false),
                                                                          __CenOpePeTrCreateModifyPermission__.SESSION.get().getUser().getId());
        }

        public boolean existsEmrgReplacement(){
          // Because it goes through getEmrgReplacement, this also runs the conversion and the
          // session lookup; it returns false when the result is null or an InvalidRequest is
          // thrown.
          try{return getEmrgReplacement()!=null;
          }catch(InvalidRequest ex){return false;}
        }
        public String getWork() throws InvalidRequest{
          return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],false);
        }

        public boolean existsWork(){
          try{return getWork()!=null;
          }catch(InvalidRequest ex){return false;}
        }
        public String getBook() throws InvalidRequest{
          return(String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6],false);
        }

        public boolean existsBook(){
          try{return getBook()!=null;
          }catch(InvalidRequest ex){return false;}
        }
        public long getIdAislaGen() throws InvalidRequest{
        // Offset 7 is the last simple definition; reordering the entries above would shift it.
        return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7],true);
        }

        public boolean existsIdAislaGen(){
          try{getIdAislaGen();
              return true;
          }catch(InvalidRequest ex){return false;}
        }
      }
    }
  }
}
