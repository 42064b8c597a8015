/*
 * Defines the result shape for a listing as a tree of exchange structures: a root with two long
 * totals, one lista_pt branch and one lista_ot branch. lista_pt holds repeatable pt entries.
 * lista_ot holds repeatable ot entries, and each ot carries one datosAgrup, which holds repeatable
 * elemAgrup entries. Each class registers its field and child definitions in its constructor,
 * keeps the base offsets that registration returns, and reaches each definition through that base
 * plus a fixed position. Data flows bottom-up: a caller fills a child with its setters, then
 * passes it to the add or set method of its parent.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The four setters match the public setters of the nested __CenOpePtListadoMobile__ class, which
 * holds the matching definitions. Each one can throw InvalidResult, and callers must handle it.
 */
public interface ICenOpePtListadoMobileResult extends Result,IValidable 
{
  void setListaPt(final ListaPt myListaPt) throws InvalidResult;
  void setListaOt(final ListaOt myListaOt) throws InvalidResult;
  void setNumTotalRegsPts(final long myNumTotalRegsPts) throws InvalidResult;
  void setNumTotalRegsOts(final long myNumTotalRegsOts) throws InvalidResult;



  /**
   * Root structure of the tree. It keeps the two totals as simple fields and the lista_pt and
   * lista_ot containers as single complex children, plus a per-instance Session reachable through
   * readSession and writeSession.
   */
  public static class __CenOpePtListadoMobile__ extends ExchangeStructure3
  {
    /**
     * Position in the inherited simpleDefinitions array where this class's entries start.
     * setNumTotalRegsPts adds 0 to it and setNumTotalRegsOts adds 1.
     */
    private int nInitialSimpleDefinition;
    /**
     * Position in the inherited complexDefinitions array where this class's children start.
     * setListaPt adds 0 to it and setListaOt adds 1.
     */
    private int nInitialComplexDefinition;

    /**
     * This is a Session held per instance, so each request keeps its own. writeSession replaces it
     * only for the instance it is called on. The anonymous subclass only
     * overrides initialValue to return a new plain Session.
     */
    Session SESSION = new Session() {
    	protected Session initialValue() {return new Session();}
    };

    /**
     * Builds the definitions but installs no arranger; only the public no-argument constructor
     * calls writeArranger after this runs.
     */
    protected __CenOpePtListadoMobile__ (final String strName,final boolean bRepeatable,  final boolean bMandatory ){
      super(strName,bRepeatable,bMandatory);

      // This is a local array that hides the inherited field of the same name. Its order fixes the
      // setter offsets: num_total_regs_pts is at base+0 and num_total_regs_ots at base+1. Both
      // totals carry the same description text.
      ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
        new ExchangeVariable_Long("num_total_regs_pts","Devuelve el numero total de registros que devuelve la consulta"),
		new ExchangeVariable_Long("num_total_regs_ots","Devuelve el numero total de registros que devuelve la consulta")        };
      // The returned value is the base for every simple setter below. Inserting or reordering an
      // entry in the array above shifts the index each setter must use, so the setters have to be
      // renumbered along with it.
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);


      // Each child is built with its own public constructor, so each one already has its arranger.
      // Order fixes the offsets: lista_pt is at base+0 and lista_ot at base+1.
      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new ICenOpePtListadoMobileResult.ListaPt(),
		new ICenOpePtListadoMobileResult.ListaOt()        };
      // Complex children are counted separately from simple fields, so this base is independent of
      // nInitialSimpleDefinition.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    }

    /**
     * Public entry point. It names the root CenOpePtListadoMobile and passes false for both the
     * repeatable and mandatory flags.
     */
    public __CenOpePtListadoMobile__ (){
      this("CenOpePtListadoMobile",false , false);
      // The arranger is created only after the delegated constructor has appended every simple and
      // complex definition, so it is built over the finished structure.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }


    /**
     * Package-private accessors for SESSION. readSession returns the instance created with the
     * object until writeSession replaces it, and only classes in this package can make that swap.
     */
    void writeSession (isf.servlets.Session session){SESSION = session;}
    isf.servlets.Session readSession(){return SESSION;}

    /**
     * Fetches the lista_pt slot at complex base+0 and stores myListaPt as its single instance
     * through writeOnlyInstance. It then calls updateComplexStructure on the definition at the
     * same index; the two indexes must stay equal.
     */
    public  void setListaPt(final ListaPt myListaPt) throws InvalidResult{
      readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myListaPt);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
    /**
     * Same two-step write as setListaPt, for the lista_ot slot at complex base+1.
     */
    public  void setListaOt(final ListaOt myListaOt) throws InvalidResult{
      readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(myListaOt);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
    }
    /**
     * Boxes the primitive into a Long before writing num_total_regs_pts at simple base+0, so this
     * total can never be null. updateSimpleStructure then runs on the same definition.
     */
    public  void setNumTotalRegsPts(final long myNumTotalRegsPts) throws InvalidResult{
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myNumTotalRegsPts));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    }
    /**
     * Same as setNumTotalRegsPts, for num_total_regs_ots at simple base+1.
     */
    public  void setNumTotalRegsOts(final long myNumTotalRegsOts) throws InvalidResult{
      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(myNumTotalRegsOts));
      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    }
  }




  /**
   * Container for the pt list. It has no simple fields and exactly one complex child, the
   * repeatable Pt definition. Because it is declared inside an interface, it is implicitly public
   * and static.
   */
  class ListaPt extends ExchangeStructure3
  {
    /**
     * Base index of the single Pt definition in the inherited complexDefinitions array. Both addPt
     * and removePt use base+0.
     */
    private int nInitialComplexDefinition;

    /**
     * Registers the Pt definition but installs no arranger; only the public constructor does that.
     */
    protected ListaPt (final String strName,final boolean bRepeatable,  final boolean bMandatory ){
      super(strName,bRepeatable,bMandatory);

      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new ICenOpePtListadoMobileResult.ListaPt.Pt()        };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    }

    /**
     * Names the node lista_pt and marks it neither repeatable nor mandatory. It is the single
     * instance that setListaPt stores on the root.
     */
    public ListaPt (){
      this("lista_pt",false , false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }


    /**
     * Appends myPt through addInstance, whereas single children are stored through
     * writeOnlyInstance. Calling it once per row builds the list in call order.
     */
    public  void addPt(final Pt myPt) throws InvalidResult{
      readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myPt);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
    /**
     * The index goes to removeInstance unchecked, so its range and what happens out of range
     * depend on removeInstance alone. updateComplexStructure runs afterwards, as it does in addPt.
     */
    public  void removePt(int index) throws InvalidResult{
      readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }

    /**
     * One row of the pt list, with 21 simple fields and no children. Long fields are set from
     * primitives and String fields from references.
     */
    static public class Pt extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;

      /**
       * Registers the 21 field definitions but installs no arranger; only the public constructor
       * does.
       */
      protected Pt (final String strName,final boolean bRepeatable,  final boolean bMandatory ){
        super(strName,bRepeatable,bMandatory);

        // Array order fixes each setter's offset from base+0 (id_perm_trabajo) to base+20
        // (tipo_pt). The fecha_ entries are String definitions, so dates travel as text and no
        // format is enforced here. Only tablet_mobile and usuario_mobile carry a description.
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
          new ExchangeVariable_Long("id_perm_trabajo",""),
		  new ExchangeVariable_String("cod_perm_trabajo",""),
		  new ExchangeVariable_String("alcance",""),
		  new ExchangeVariable_Long("cod_ejecutor",""),
		  new ExchangeVariable_Long("cod_solicitante",""),
		  new ExchangeVariable_Long("cod_supervisor",""),
		  new ExchangeVariable_Long("id_estado",""),
		  new ExchangeVariable_String("item_elemento",""),
		  new ExchangeVariable_String("cod_funcional",""),
		  new ExchangeVariable_Long("num_ot_principal",""),
		  new ExchangeVariable_String("estado_ot_principal",""),
		  new ExchangeVariable_Long("numero_ots",""),
		  new ExchangeVariable_Long("ind_mobile",""),
		  new ExchangeVariable_Long("tiene_cym",""),
		  new ExchangeVariable_String("fecha_cym",""),
		  new ExchangeVariable_Long("ind_mobile_cym",""),
		  new ExchangeVariable_Long("id_cond_medios",""),
		  new ExchangeVariable_String("fecha_autorizacion_pt",""),
		  new ExchangeVariable_String("tablet_mobile","Indica la tablet que tiene el PT descargado"),
		  new ExchangeVariable_String("usuario_mobile","Indica el usuario que tiene el PT descargado"),
		  new ExchangeVariable_String("tipo_pt","")          };
        // Base for all 21 setters. For example, setTipoPt writes base+20, the 21st entry, tipo_pt.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

      }

      public Pt (){
        // The true flag makes pt repeatable, which matches the addPt and removePt pair on ListaPt.
        this("pt",true , false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }


      /**
       * Long setters like this one box the primitive, so their field can never be null. String
       * setters such as setCodPermTrabajo pass the reference through, so a null String reaches
       * writeFieldValueObj as is.
       */
      public  void setIdPermTrabajo(final long myIdPermTrabajo) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myIdPermTrabajo));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      }
      public  void setCodPermTrabajo(final String myCodPermTrabajo) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myCodPermTrabajo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
      }
      public  void setAlcance(final String myAlcance) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myAlcance);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
      }
      public  void setCodEjecutor(final long myCodEjecutor) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],new Long(myCodEjecutor));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
      }
      public  void setCodSolicitante(final long myCodSolicitante) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],new Long(myCodSolicitante));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
      }
      public  void setCodSupervisor(final long myCodSupervisor) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],new Long(myCodSupervisor));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
      }
      public  void setIdEstado(final long myIdEstado) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6],new Long(myIdEstado));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
      }
      public  void setItemElemento(final String myItemElemento) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7],myItemElemento);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
      }
      public  void setCodFuncional(final String myCodFuncional) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8],myCodFuncional);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
      }
      public  void setNumOtPrincipal(final long myNumOtPrincipal) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9],new Long(myNumOtPrincipal));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
      }
      public  void setEstadoOtPrincipal(final String myEstadoOtPrincipal) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10],myEstadoOtPrincipal);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
      }
      public  void setNumeroOts(final long myNumeroOts) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11],new Long(myNumeroOts));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
      }
      /**
       * Offset 12 is ind_mobile; the separate ind_mobile_cym field is at offset 15 and has its own
       * setter, setIndMobileCym.
       */
      public  void setIndMobile(final long myIndMobile) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12],new Long(myIndMobile));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
      }
      public  void setTieneCym(final long myTieneCym) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13],new Long(myTieneCym));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
      }
      public  void setFechaCym(final String myFechaCym) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+14],myFechaCym);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+14]);
      }
      public  void setIndMobileCym(final long myIndMobileCym) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+15],new Long(myIndMobileCym));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+15]);
      }
      public  void setIdCondMedios(final long myIdCondMedios) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+16],new Long(myIdCondMedios));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+16]);
      }
      public  void setFechaAutorizacionPt(final String myFechaAutorizacionPt) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+17],myFechaAutorizacionPt);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+17]);
      }
      public  void setTabletMobile(final String myTabletMobile) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+18],myTabletMobile);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+18]);
      }
      public  void setUsuarioMobile(final String myUsuarioMobile) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+19],myUsuarioMobile);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+19]);
      }
      /**
       * Last offset in this class, base+20, matching the final array entry tipo_pt. Any field
       * added to the array needs a setter at the next offset, 21.
       */
      public  void setTipoPt(final String myTipoPt) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+20],myTipoPt);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+20]);
      }
    }
  }

  /**
   * Container for the ot list, built the same way as ListaPt. It has one repeatable Ot child and
   * no simple fields, and it is implicitly public and static.
   */
  class ListaOt extends ExchangeStructure3
  {
    private int nInitialComplexDefinition;

    /**
     * Registers only the Ot definition; the arranger comes from the public constructor.
     */
    protected ListaOt (final String strName,final boolean bRepeatable,  final boolean bMandatory ){
      super(strName,bRepeatable,bMandatory);

      ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
        new ICenOpePtListadoMobileResult.ListaOt.Ot()        };
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    }

    /**
     * Names the node lista_ot and marks it neither repeatable nor mandatory. It is the single
     * instance that setListaOt stores on the root.
     */
    public ListaOt (){
      this("lista_ot",false , false);
      writeArranger(new StructureArrangerNudeImpl2(this));
    }


    /**
     * Appends myOt as one more repeated instance through addInstance, then updates the definition
     * at the same complex offset.
     */
    public  void addOt(final Ot myOt) throws InvalidResult{
      readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myOt);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }
    /**
     * The index goes to removeInstance unchecked; its range handling rests with removeInstance.
     */
    public  void removeOt(int index) throws InvalidResult{
      readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
    }

    /**
     * One row of the ot list, with 16 simple fields and one non-repeatable DatosAgrup child. Its
     * simple and complex bases are kept apart.
     */
    static public class Ot extends ExchangeStructure3
    {
      private int nInitialSimpleDefinition;
      private int nInitialComplexDefinition;

      /**
       * Registers the simple fields first and then the DatosAgrup child, each through its own
       * append call with its own base.
       */
      protected Ot (final String strName,final boolean bRepeatable,  final boolean bMandatory ){
        super(strName,bRepeatable,bMandatory);

        // Array order fixes the offsets from base+0 (id_ot) to base+15 (tiene_pt). Some field
        // names also appear on pt, such as cod_funcional and tiene_cym, but their offsets differ
        // between the two classes.
        ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
          new ExchangeVariable_Long("id_ot",""),
		  new ExchangeVariable_Long("num_ot",""),
		  new ExchangeVariable_String("estado_ot",""),
		  new ExchangeVariable_String("des_estado",""),
		  new ExchangeVariable_String("descripcion",""),
		  new ExchangeVariable_String("item",""),
		  new ExchangeVariable_String("cod_funcional",""),
		  new ExchangeVariable_Long("id_sec_elementos",""),
		  new ExchangeVariable_Long("tiene_cym",""),
		  new ExchangeVariable_Long("ind_mobile_cym",""),
		  new ExchangeVariable_String("fecha_cym",""),
		  new ExchangeVariable_String("cod_serv_ejec",""),
		  new ExchangeVariable_Long("id_usuario_ingen",""),
		  new ExchangeVariable_Long("id_cond_medios",""),
		  new ExchangeVariable_Long("num_centrales",""),
		  new ExchangeVariable_Long("tiene_pt","")          };
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        // The complex definitions go into a separate array, so DatosAgrup sits at complex base+0
        // whatever the number of simple fields.
        ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
          new ICenOpePtListadoMobileResult.ListaOt.Ot.DatosAgrup()          };
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

      }

      /**
       * Names the node ot and passes true for repeatable, which matches the addOt and removeOt
       * pair on ListaOt.
       */
      public Ot (){
        this("ot",true , false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }


      /**
       * DatosAgrup is stored as the only instance through writeOnlyInstance, so each ot carries at
       * most one datosAgrup.
       */
      public  void setDatosAgrup(final DatosAgrup myDatosAgrup) throws InvalidResult{
        readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myDatosAgrup);
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
      }
      /**
       * Boxes the primitive id into a Long and writes id_ot at simple base+0. The rest of Ot's
       * long setters follow the same pattern.
       */
      public  void setIdOt(final long myIdOt) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myIdOt));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      }
      public  void setNumOt(final long myNumOt) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],new Long(myNumOt));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
      }
      public  void setEstadoOt(final String myEstadoOt) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myEstadoOt);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
      }
      public  void setDesEstado(final String myDesEstado) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myDesEstado);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
      }
      public  void setDescripcion(final String myDescripcion) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],myDescripcion);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
      }
      public  void setItem(final String myItem) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],myItem);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
      }
      public  void setCodFuncional(final String myCodFuncional) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6],myCodFuncional);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
      }
      public  void setIdSecElementos(final long myIdSecElementos) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7],new Long(myIdSecElementos));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
      }
      public  void setTieneCym(final long myTieneCym) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8],new Long(myTieneCym));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
      }
      public  void setIndMobileCym(final long myIndMobileCym) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9],new Long(myIndMobileCym));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
      }
      public  void setFechaCym(final String myFechaCym) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10],myFechaCym);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
      }
      public  void setCodServEjec(final String myCodServEjec) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11],myCodServEjec);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
      }
      public  void setIdUsuarioIngen(final long myIdUsuarioIngen) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12],new Long(myIdUsuarioIngen));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
      }
      public  void setIdCondMedios(final long myIdCondMedios) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13],new Long(myIdCondMedios));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
      }
      public  void setNumCentrales(final long myNumCentrales) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+14],new Long(myNumCentrales));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+14]);
      }
      /**
       * Last simple offset in Ot, base+15, matching tiene_pt.
       */
      public  void setTienePt(final long myTienePt) throws InvalidResult{
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+15],new Long(myTienePt));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+15]);
      }






      /**
       * Grouping data attached to a single ot: four simple fields and a repeatable ElemAgrup
       * child. Unlike Pt and Ot, its numeric setters take boxed Long values.
       */
      static public class DatosAgrup extends ExchangeStructure3
      {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;

        /**
         * Registers the four fields, then the ElemAgrup child; no arranger is set here.
         */
        protected DatosAgrup (final String strName,final boolean bRepeatable,  final boolean bMandatory ){
          super(strName,bRepeatable,bMandatory);

          // id_agrupacion is the only definition in the tree built with a third constructor
          // argument, true. Offsets run from base+0 (id_agrupacion) to base+3 (cod_funcional).
          ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
            new ExchangeVariable_Long("id_agrupacion","",true),
		    new ExchangeVariable_String("des_agrupacion",""),
		    new ExchangeVariable_Long("id_secuencial_elementos",""),
		    new ExchangeVariable_String("cod_funcional","")            };
          nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
          ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{
            new ICenOpePtListadoMobileResult.ListaOt.Ot.DatosAgrup.ElemAgrup()            };
          nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        }

        /**
         * Names the node datosAgrup and marks it neither repeatable nor mandatory, consistent with
         * Ot storing it through writeOnlyInstance.
         */
        public DatosAgrup (){
          this("datosAgrup",false , false);
          writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /**
         * Appends one elemAgrup entry through addInstance and updates the child definition at
         * complex base+0.
         */
        public  void addElemAgrup(final ElemAgrup myElemAgrup) throws InvalidResult{
          readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myElemAgrup);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
        /**
         * The index goes to removeInstance unchecked, so range handling is left to removeInstance.
         */
        public  void removeElemAgrup(int index) throws InvalidResult{
          readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
          updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
        }
        /**
         * Takes a Long object rather than a primitive, so a caller can pass null. What a null
         * value does is up to writeFieldValueObj and the definition built with true.
         */
        public  void setIdAgrupacion(final Long myIdAgrupacion) throws InvalidResult{
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myIdAgrupacion);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
        }
        public  void setDesAgrupacion(final String myDesAgrupacion) throws InvalidResult{
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myDesAgrupacion);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
        }
        /**
         * Writes id_secuencial_elementos at base+2. ElemAgrup also has a field of the same name,
         * but that field sits at its own base+0.
         */
        public  void setIdSecuencialElementos(final Long myIdSecuencialElementos) throws InvalidResult{
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myIdSecuencialElementos);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
        }
        public  void setCodFuncional(final String myCodFuncional) throws InvalidResult{
          writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myCodFuncional);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
        }



        /**
         * Leaf of the tree: one element of a grouping, with five simple fields and no children.
         * Its Long setters take boxed values, like those of DatosAgrup.
         */
        static public class ElemAgrup extends ExchangeStructure3
        {
          private int nInitialSimpleDefinition;

          protected ElemAgrup (final String strName,final boolean bRepeatable,  final boolean bMandatory ){
            super(strName,bRepeatable,bMandatory);

            // Array order fixes the offsets from base+0 (id_secuencial_elementos) to base+4
            // (item_f).
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
              new ExchangeVariable_Long("id_secuencial_elementos",""),
		      new ExchangeVariable_Long("id_secuencial_inventario",""),
		      new ExchangeVariable_String("cod_funcional",""),
		      new ExchangeVariable_String("nom_funcional",""),
		      new ExchangeVariable_String("item_f","")              };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

          }

          /**
           * Names the node elemAgrup and passes true for repeatable, which matches addElemAgrup
           * and removeElemAgrup on DatosAgrup.
           */
          public ElemAgrup (){
            this("elemAgrup",true , false);
            writeArranger(new StructureArrangerNudeImpl2(this));
          }


          /**
           * Passes the Long reference through unchanged, so null is accepted at this level.
           */
          public  void setIdSecuencialElementos(final Long myIdSecuencialElementos) throws InvalidResult{
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myIdSecuencialElementos);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
          }
          public  void setIdSecuencialInventario(final Long myIdSecuencialInventario) throws InvalidResult{
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myIdSecuencialInventario);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
          }
          public  void setCodFuncional(final String myCodFuncional) throws InvalidResult{
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myCodFuncional);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
          }
          public  void setNomFuncional(final String myNomFuncional) throws InvalidResult{
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myNomFuncional);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
          }
          /**
           * Last offset in ElemAgrup, base+4, matching item_f. The setters and the definition
           * array must grow together.
           */
          public  void setItemF(final String myItemF) throws InvalidResult{
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],myItemF);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
          }
        }
      }
    }
  }

}
