/*
 * Describes the request for maintaining relation-table rows as a tree of exchange structures. The
 * root holds up to one newList, updateList and deleteList, and each list holds any number of
 * repeatable new, update or delete entries made of simple fields. Each constructor registers its
 * children in a fixed order through appendComplexDefinitions or appendSimpleDefinitions and keeps
 * the start index it returns. Every getter reads at that index plus a fixed offset, so the array
 * order and the offsets must change together. The exists methods call the matching getter and turn
 * a null result or an InvalidRequest into false, so they never throw.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The accessors declared here have the same signatures as the getters and exists methods of the
 * nested root structure class.
 */
public interface ICenShpGcManagementTablaRelacionRequest extends Request, IValidable {

  /**
   * Root structure named CenShpGcManagementTablaRelacion; it holds no simple fields, only the
   * three list structures registered in its constructor.
   */
  public static class __CenShpGcManagementTablaRelacion__ extends ExchangeStructure3 {
    //****************************************************************************************

    private int nInitialComplexDefinition;	// Index to first item

    /**
     * Passes name, repeatable and mandatory straight to ExchangeStructure3 in that order, then
     * registers the children; it installs no arranger, which only the public constructor does.
     */
    protected __CenShpGcManagementTablaRelacion__(
        String strName, boolean bRepeatable, boolean bMandatory) {
      //................................................................................
      super(strName, bRepeatable, bMandatory);
      // Each child's position in this array is its offset: NewList 0, UpdateList 1, DeleteList 2,
      // matching the +0, +1 and +2 used by the getters below.
      ExchangeStructure[] complexDefinitions =
      new ExchangeStructure[] {
        new NewList(),
        new UpdateList(),
        new DeleteList(),
      };
      // appendComplexDefinitions returns the index where these children start in the inherited
      // table; if it returned 3, getDeleteList would read structure 3 + 2 = 5.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    } /* end constructor */

    //****************************************************************************************

    public __CenShpGcManagementTablaRelacion__() {
      //................................................................................
      this("CenShpGcManagementTablaRelacion", false, false);
      // Fixes the name and makes the root neither repeatable nor mandatory, then binds a
      // StructureArrangerNudeImpl2 to this instance, after the delegated constructor has appended
      // the children.
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    } /* end constructor */

    //****************************************************************************************

    public NewList getNewList() throws InvalidRequest {
     // Reads instance 0 because newList is registered as non-repeatable; the cast relies on
     // NewList sitting at offset 0.
     return  (NewList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
   } /* end getNewList() */

    /**
     * True only when getNewList returns non-null without throwing; an InvalidRequest is swallowed
     * and reported as absence.
     */
    public boolean existsNewList() {
      try{
        return getNewList()!=null;
      } catch ( InvalidRequest xError ) {
        return false;
      }
   } /* end existsNewList() */

    //****************************************************************************************

    public UpdateList getUpdateList() throws InvalidRequest {
     // Same pattern as getNewList, at offset 1 for the UpdateList.
     return  (UpdateList)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
   } /* end getUpdateList() */

    /**
     * Reports false both for a null UpdateList and for an InvalidRequest raised while reading it.
     */
    public boolean existsUpdateList() {
      try{
        return getUpdateList()!=null;
      } catch ( InvalidRequest xError ) {
        return false;
      }
   } /* end existsUpdateList() */

    //****************************************************************************************

    public DeleteList getDeleteList() throws InvalidRequest {
     // Offset 2 selects the DeleteList registered third in the constructor.
     return  (DeleteList)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
   } /* end getDeleteList() */

    /**
     * Converts a null DeleteList or an InvalidRequest into false.
     */
    public boolean existsDeleteList() {
      try{
        return getDeleteList()!=null;
      } catch ( InvalidRequest xError ) {
        return false;
      }
   } /* end existsDeleteList() */

    //****************************************************************************************

  }; /* end of class __CenShpGcManagementTablaRelacion__ */

  //****************************************************************************************

  public NewList getNewList() throws InvalidRequest;

 /**
  * Declared without a throws clause, unlike getNewList, so an implementation must handle
  * InvalidRequest itself, as the root class does by returning false.
  */
 public boolean existsNewList();

  //****************************************************************************************

  public UpdateList getUpdateList() throws InvalidRequest;

 public boolean existsUpdateList();

  //****************************************************************************************

  public DeleteList getDeleteList() throws InvalidRequest;

 public boolean existsDeleteList();

  //****************************************************************************************

  public static class NewList extends ExchangeStructure3 {

     /**
      * Start index of this list's single child definition; the count and item getters both read at
      * this index + 0.
      */
     private int nInitialComplexDefinition;     // Index to first item

     /**
      * Registers one child, the repeatable New entry, as this list's only complex definition.
      */
     protected NewList(
       String strName, boolean bRepeatable, boolean bMandatory) {
       //................................................................................
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions =
         new ExchangeStructure[] {
           new New()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
     } /* end constructor */

      //****************************************************************************************

      public NewList() {
        //................................................................................
        this("newList", false, false);
        // Names the structure newList, non-repeatable and optional, and attaches its arranger
        // after the child is registered.
        this.writeArranger(new StructureArrangerNudeImpl2(this));
       } /* end constructor */

        //****************************************************************************************

	  public int getNewCount() throws InvalidRequest {
	  	// Number of New entries present, as counted by the child structure at offset 0.
	  	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	  } /* end getNewCount() */

	  /**
	   * Returns the entry at the given index from the same child structure; callers pair it with
	   * getNewCount, looping over indexes 0 to count - 1, e.g. 0, 1 and 2 for a count of 3.
	   */
	  public New getNew(int index) throws InvalidRequest {
	  	return  (New)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	  } /* end getNew() */

	  /**
	   * True when at least one New entry is present; a count of zero or an InvalidRequest gives
	   * false.
	   */
	  public boolean existsNew() {
		  try {
		  	return getNewCount()>0;
		  } catch (InvalidRequest xError) {
		  	return false;
		  } //end_try
	  } /* end existsNew() */

        //****************************************************************************************

       public static class New extends ExchangeStructure3 {

          /**
           * Start index of the three simple fields in the inherited definitions table; the getters
           * add 0, 1 and 2.
           */
          private int nInitialSimpleDefinition;     // Index to first item

           /**
            * Registers Tipo_Entidad, Codigo_Externo and Codigo_Shp as string fields in that order;
            * Codigo_Shp is given an empty description.
            */
           protected New(String strName, boolean bRepeatable, boolean bMandatory) {
             //................................................................................
               super(strName, bRepeatable, bMandatory);
               // This local array shadows the inherited simpleDefinitions only inside the
               // constructor; the getters index the inherited table and reach these fields only
               // through the start index returned below.
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                 new ExchangeVariable_String("Tipo_Entidad", "Tipo Entidad"),
                 new ExchangeVariable_String("Codigo_Externo", "Codigo Externo"),
                 new ExchangeVariable_String("Codigo_Shp", "")
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
           } /* end constructor */

            //................................................................................

            public New() {
              //................................................................................
              this("new", true, false);
              // Named new and repeatable, so one newList can carry many entries, each read through
              // getNew(index).
              this.writeArranger(new StructureArrangerNudeImpl2(this));
             } /* end constructor */

              //****************************************************************************************

           public String getTipoEntidad() throws InvalidRequest {
             // Offset 0 is Tipo_Entidad; every getter in these files passes the same false
             // argument to readFieldValue.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
           } /* end getTipoEntidad() */

           /**
            * Like the other exists methods, this reports absence when the value is null or reading
            * it throws InvalidRequest.
            */
           public boolean existsTipoEntidad() {
             try{
               return getTipoEntidad()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsTipoEntidad() */

              //****************************************************************************************

           public String getCodigoExterno() throws InvalidRequest {
             // Offset 1 is Codigo_Externo.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
           } /* end getCodigoExterno() */

           public boolean existsCodigoExterno() {
             try{
               return getCodigoExterno()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCodigoExterno() */

              //****************************************************************************************

           public String getCodigoShp() throws InvalidRequest {
             // Offset 2 is Codigo_Shp, the last field registered.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
           } /* end getCodigoShp() */

           public boolean existsCodigoShp() {
             try{
               return getCodigoShp()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCodigoShp() */

              //****************************************************************************************

       }; /* end of class New */

      //****************************************************************************************

  }; /* end of class NewList */

  //****************************************************************************************

  public static class UpdateList extends ExchangeStructure3 {

     /**
      * Start index of the single Update child definition, used with offset 0 by the count and item
      * getters.
      */
     private int nInitialComplexDefinition;     // Index to first item

     /**
      * Registers the repeatable Update entry as the only child of this list.
      */
     protected UpdateList(
       String strName, boolean bRepeatable, boolean bMandatory) {
       //................................................................................
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions =
         new ExchangeStructure[] {
           new Update()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
     } /* end constructor */

      //****************************************************************************************

      public UpdateList() {
        //................................................................................
        this("updateList", false, false);
        // Named updateList, non-repeatable and optional; the arranger is attached after the child
        // is registered.
        this.writeArranger(new StructureArrangerNudeImpl2(this));
       } /* end constructor */

        //****************************************************************************************

	  public int getUpdateCount() throws InvalidRequest {
	  	// Count of Update entries held by the child at offset 0.
	  	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	  } /* end getUpdateCount() */

	  /**
	   * Reads the Update at the given index; pair it with getUpdateCount to bound the loop.
	   */
	  public Update getUpdate(int index) throws InvalidRequest {
	  	return  (Update)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	  } /* end getUpdate() */

	  /**
	   * False when there are no Update entries or the count cannot be read.
	   */
	  public boolean existsUpdate() {
		  try {
		  	return getUpdateCount()>0;
		  } catch (InvalidRequest xError) {
		  	return false;
		  } //end_try
	  } /* end existsUpdate() */

        //****************************************************************************************

       public static class Update extends ExchangeStructure3 {

          /**
           * Start of the five Update fields; offsets 0 to 4 follow the registration order below.
           */
          private int nInitialSimpleDefinition;     // Index to first item

           protected Update(String strName, boolean bRepeatable, boolean bMandatory) {
             //................................................................................
               super(strName, bRepeatable, bMandatory);
               // The order is the id (Long), Tipo_Entidad, Codigo_Externo and Codigo_Shp
               // (strings), then OptimistLock (Long, built with an extra true flag); inserting a
               // field here shifts every later offset and breaks the casts in the getters.
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                 new ExchangeVariable_Long("Id_Gc_Tabla_Relacion", "Identificador de la tabla Censhp_Gc_Tabla_Relacion"),
                 new ExchangeVariable_String("Tipo_Entidad", "Tipo Entidad"),
                 new ExchangeVariable_String("Codigo_Externo", "Codigo Externo"),
                 new ExchangeVariable_String("Codigo_Shp", "Codigo Interno"),
                 new ExchangeVariable_Long("OptimistLock", "Optimist lock del resultado", true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
           } /* end constructor */

            //................................................................................

            public Update() {
              //................................................................................
              this("update", true, false);
              // Named update and repeatable, so one updateList may hold several entries.
              this.writeArranger(new StructureArrangerNudeImpl2(this));
             } /* end constructor */

              //****************************************************************************************

           public Long getIdGcTablaRelacion() throws InvalidRequest {
             // Offset 0, cast to Long to match the ExchangeVariable_Long registered first.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
           } /* end getIdGcTablaRelacion() */

           public boolean existsIdGcTablaRelacion() {
             try{
               return getIdGcTablaRelacion()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsIdGcTablaRelacion() */

              //****************************************************************************************

           public String getTipoEntidad() throws InvalidRequest {
             // Offset 1 is Tipo_Entidad; offsets for the string fields here are one higher than in
             // New because the id comes first.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
           } /* end getTipoEntidad() */

           public boolean existsTipoEntidad() {
             try{
               return getTipoEntidad()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsTipoEntidad() */

              //****************************************************************************************

           public String getCodigoExterno() throws InvalidRequest {
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
           } /* end getCodigoExterno() */

           public boolean existsCodigoExterno() {
             try{
               return getCodigoExterno()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCodigoExterno() */

              //****************************************************************************************

           public String getCodigoShp() throws InvalidRequest {
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
           } /* end getCodigoShp() */

           public boolean existsCodigoShp() {
             try{
               return getCodigoShp()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCodigoShp() */

              //****************************************************************************************

           public Long getOptimistLock() throws InvalidRequest {
             // Offset 4 is the OptimistLock value sent with the update.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
           } /* end getOptimistLock() */

           public boolean existsOptimistLock() {
             try{
               return getOptimistLock()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsOptimistLock() */

              //****************************************************************************************

       }; /* end of class Update */

      //****************************************************************************************

  }; /* end of class UpdateList */

  //****************************************************************************************

  public static class DeleteList extends ExchangeStructure3 {

     /**
      * Start index of the Delete child definition, read with offset 0.
      */
     private int nInitialComplexDefinition;     // Index to first item

     /**
      * Registers the repeatable Delete entry as this list's only child.
      */
     protected DeleteList(
       String strName, boolean bRepeatable, boolean bMandatory) {
       //................................................................................
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions =
         new ExchangeStructure[] {
           new Delete()
         };
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
     } /* end constructor */

      //****************************************************************************************

      public DeleteList() {
        //................................................................................
        this("deleteList", false, false);
        // Named deleteList, non-repeatable and optional; the arranger is attached after the child
        // is registered.
        this.writeArranger(new StructureArrangerNudeImpl2(this));
       } /* end constructor */

        //****************************************************************************************

	  public int getDeleteCount() throws InvalidRequest {
	  	// Count of Delete entries in the child at offset 0.
	  	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	  } /* end getDeleteCount() */

	  /**
	   * Reads one Delete by index; bounded by getDeleteCount.
	   */
	  public Delete getDelete(int index) throws InvalidRequest {
	  	return  (Delete)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	  } /* end getDelete() */

	  /**
	   * False on zero entries or on an InvalidRequest.
	   */
	  public boolean existsDelete() {
		  try {
		  	return getDeleteCount()>0;
		  } catch (InvalidRequest xError) {
		  	return false;
		  } //end_try
	  } /* end existsDelete() */

        //****************************************************************************************

       public static class Delete extends ExchangeStructure3 {

          /**
           * Start of the two Delete fields in the inherited definitions table.
           */
          private int nInitialSimpleDefinition;     // Index to first item

           protected Delete(String strName, boolean bRepeatable, boolean bMandatory) {
             //................................................................................
               super(strName, bRepeatable, bMandatory);
               // Only two Long fields, the id and OptimistLock, and both are built with the extra
               // true flag, whereas the id in Update is not.
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
                 new ExchangeVariable_Long("Id_Gc_Tabla_Relacion", "identificador tabla Censhp_Gc_Tabla_Relacion", true),
                 new ExchangeVariable_Long("OptimistLock", "Optimist lock del resultado", true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
           } /* end constructor */

            //................................................................................

            public Delete() {
              //................................................................................
              this("delete", true, false);
              // Named delete and repeatable, so one deleteList may hold several entries.
              this.writeArranger(new StructureArrangerNudeImpl2(this));
             } /* end constructor */

              //****************************************************************************************

           public Long getIdGcTablaRelacion() throws InvalidRequest {
             // Offset 0 is the id of the row to delete.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
           } /* end getIdGcTablaRelacion() */

           public boolean existsIdGcTablaRelacion() {
             try{
               return getIdGcTablaRelacion()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsIdGcTablaRelacion() */

              //****************************************************************************************

           public Long getOptimistLock() throws InvalidRequest {
             // Offset 1 is OptimistLock.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
           } /* end getOptimistLock() */

           /**
            * False when OptimistLock is null or cannot be read.
            */
           public boolean existsOptimistLock() {
             try{
               return getOptimistLock()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsOptimistLock() */

              //****************************************************************************************

       }; /* end of class Delete */

      //****************************************************************************************

  }; /* end of class DeleteList */

  //****************************************************************************************

} //End of public ICenShpGcManagementTablaRelacionRequest
