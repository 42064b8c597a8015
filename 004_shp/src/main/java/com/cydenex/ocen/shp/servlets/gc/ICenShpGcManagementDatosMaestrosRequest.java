/*
 * Describes the shape of a request for managing master-data records: a root structure with three
 * optional lists, one of items to create, one of items to update and one of items to delete. Each
 * item is a repeatable structure of named String or Long fields. Every constructor appends its
 * child definitions and keeps the base index that the append call returns, and each getter finds
 * its child by adding a fixed offset to that base, so the order of definitions and the getter
 * offsets must stay in step. Getters cast the stored value to its declared type, and every exists
 * method turns both a null value and an InvalidRequest into false.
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
 * Implementers expose the same six accessors as the root structure below; the exists methods are
 * expected to report presence without throwing.
 */
public interface ICenShpGcManagementDatosMaestrosRequest extends Request, IValidable {

  /**
   * Root structure named "CenShpGcManagementDatosMaestros", neither repeatable nor mandatory,
   * whose children are the three lists at offsets 0, 1 and 2 from the base index.
   */
  public static class __CenShpGcManagementDatosMaestros__ extends ExchangeStructure3 {
    //****************************************************************************************

    private int nInitialComplexDefinition;	// Index to first item

    /**
     * This form only registers the children; the public no-argument constructor calls it and then
     * attaches the arranger.
     */
    protected __CenShpGcManagementDatosMaestros__(
        String strName, boolean bRepeatable, boolean bMandatory) {
      //................................................................................
      super(strName, bRepeatable, bMandatory);
      // The order of this array fixes the getter offsets: NewList 0, UpdateList 1, DeleteList 2.
      // Reordering it would make each getter cast the wrong child and fail with a
      // ClassCastException.
      ExchangeStructure[] complexDefinitions =
      new ExchangeStructure[] {
        new NewList(),
        new UpdateList(),
        new DeleteList(),
      };
      // The returned index is where these three children start; for example getDeleteList reads
      // the child at base plus 2.
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    } /* end constructor */

    //****************************************************************************************

    public __CenShpGcManagementDatosMaestros__() {
      //................................................................................
      this("CenShpGcManagementDatosMaestros", false, false);
      // Attached after this(...) returns, so the arranger sees a structure whose children are
      // already registered.
      this.writeArranger(new StructureArrangerNudeImpl2(this));
    } /* end constructor */

    //****************************************************************************************

    public NewList getNewList() throws InvalidRequest {
     // A list is not repeatable, so its only instance is read at index 0; the cast holds because
     // offset 0 is NewList.
     return  (NewList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
   } /* end getNewList() */

    /**
     * Returns false both when no list was sent (null) and when reading raises InvalidRequest, so
     * the caller cannot tell a missing list from an invalid one.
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
     // Offset 1, the second child registered in the constructor.
     return  (UpdateList)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
   } /* end getUpdateList() */

    /**
     * Same rule as existsNewList: a null value and an InvalidRequest both give false.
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
     // Offset 2, the last of the three children.
     return  (DeleteList)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
   } /* end getDeleteList() */

    /**
     * False when the request has no delete list or when reading it fails.
     */
    public boolean existsDeleteList() {
      try{
        return getDeleteList()!=null;
      } catch ( InvalidRequest xError ) {
        return false;
      }
   } /* end existsDeleteList() */

    //****************************************************************************************

  }; /* end of class __CenShpGcManagementDatosMaestros__ */

  //****************************************************************************************

  public NewList getNewList() throws InvalidRequest;

 /**
  * Must not throw; the root class returns false when getNewList throws or yields null.
  */
 public boolean existsNewList();

  //****************************************************************************************

  public UpdateList getUpdateList() throws InvalidRequest;

 /**
  * Same contract as existsNewList, for the update list.
  */
 public boolean existsUpdateList();

  //****************************************************************************************

  public DeleteList getDeleteList() throws InvalidRequest;

 /**
  * Same contract, for the delete list.
  */
 public boolean existsDeleteList();

  //****************************************************************************************

  public static class NewList extends ExchangeStructure3 {

     /**
      * Base index of this list's single child type, New, which sits at offset 0.
      */
     private int nInitialComplexDefinition;     // Index to first item

     /**
      * Registers one child type, New, whose repeated instances are the records to create.
      */
     protected NewList(
       String strName, boolean bRepeatable, boolean bMandatory) {
       //................................................................................
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions =
         new ExchangeStructure[] {
           new New()
         };
         // With one child only, every accessor below uses offset 0 from this base.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
     } /* end constructor */

      //****************************************************************************************

      public NewList() {
        //................................................................................
        this("newList", false, false);
        // Named "newList", not repeatable and not mandatory, which is why the root reads it at
        // instance 0.
        this.writeArranger(new StructureArrangerNudeImpl2(this));
       } /* end constructor */

        //****************************************************************************************

	  public int getNewCount() throws InvalidRequest {
	  	// Counts the New instances present; zero is a valid count for an empty list.
	  	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	  } /* end getNewCount() */

	  public New getNew(int index) throws InvalidRequest {
	  	// Valid indices run from 0 to getNewCount() minus 1; the cast holds because offset 0 is
	  	// the New child.
	  	return  (New)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	  } /* end getNew() */

	  /**
	   * Uses the count, not a null check, so a list sent with no items reports false.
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
           * Base index in the inherited field table where this item's eighteen fields begin.
           */
          private int nInitialSimpleDefinition;     // Index to first item

           /**
            * Registers the fields of one record to create; the public constructor calls this and
            * then attaches the arranger.
            */
           protected New(String strName, boolean bRepeatable, boolean bMandatory) {
             //................................................................................
               super(strName, bRepeatable, bMandatory);
               // This local array exists only inside the constructor; the getters index the
               // inherited simpleDefinitions instead, at the base returned below plus each field's
               // position here. Positions run 0 to 17, with Capacidad at 11 and Pcs at 14 declared
               // Long and all others String.
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {

                 new ExchangeVariable_String("Codigo", ""),
                 new ExchangeVariable_String("Categoria", ""),
                 new ExchangeVariable_String("Descripcion", ""),
                 new ExchangeVariable_String("Razon_Social", ""),
                 new ExchangeVariable_String("Nombre_Comercial", ""),
                 new ExchangeVariable_String("Operador", ""),
                 new ExchangeVariable_String("Administrador", ""),
                 new ExchangeVariable_String("Propietario", ""),
                 new ExchangeVariable_String("Infra_Salida", ""),
                 new ExchangeVariable_String("Infra_Entrada", ""),
                 new ExchangeVariable_String("Punto", ""),
                 new ExchangeVariable_Long("Capacidad", ""),
                 new ExchangeVariable_String("Pais", ""),
                 new ExchangeVariable_String("Puerto", ""),
                 new ExchangeVariable_Long("Pcs", ""),
                 new ExchangeVariable_String("Tipo", ""),
                 new ExchangeVariable_String("Fecha_Inicial", ""),
                 new ExchangeVariable_String("Fecha_Final", "")
               };
               // Every getter in this class adds its fixed offset to this base, so inserting a
               // field here shifts every later offset.
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
           } /* end constructor */

            //................................................................................

            public New() {
              //................................................................................
              this("new", true, false);
              // Named "new" and repeatable, so one NewList may carry many records.
              this.writeArranger(new StructureArrangerNudeImpl2(this));
             } /* end constructor */

              //****************************************************************************************

           public String getCodigo() throws InvalidRequest {
             // Offset 0 is Codigo, the first entry of the field array; the String cast matches its
             // declared type.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
           } /* end getCodigo() */

           /**
            * False for a null value or an InvalidRequest; this pattern repeats for every field
            * below.
            */
           public boolean existsCodigo() {
             try{
               return getCodigo()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCodigo() */

              //****************************************************************************************

           public String getCategoria() throws InvalidRequest {
             // Offset 1, the Categoria field.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
           } /* end getCategoria() */

           public boolean existsCategoria() {
             try{
               return getCategoria()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCategoria() */

              //****************************************************************************************

           public String getDescripcion() throws InvalidRequest {
             // Offset 2, the Descripcion field.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
           } /* end getDescripcion() */

           public boolean existsDescripcion() {
             try{
               return getDescripcion()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsDescripcion() */

              //****************************************************************************************

           public String getRazonSocial() throws InvalidRequest {
             // Offset 3 holds the field declared as Razon_Social; the getter name drops the
             // underscore.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
           } /* end getRazonSocial() */

           public boolean existsRazonSocial() {
             try{
               return getRazonSocial()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsRazonSocial() */

              //****************************************************************************************

           public String getNombreComercial() throws InvalidRequest {
             // Offset 4 holds Nombre_Comercial.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
           } /* end getNombreComercial() */

           public boolean existsNombreComercial() {
             try{
               return getNombreComercial()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsNombreComercial() */

              //****************************************************************************************

           public String getOperador() throws InvalidRequest {
             // Offset 5, Operador.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
           } /* end getOperador() */

           public boolean existsOperador() {
             try{
               return getOperador()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsOperador() */

              //****************************************************************************************

           public String getAdministrador() throws InvalidRequest {
             // Offset 6, Administrador.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
           } /* end getAdministrador() */

           public boolean existsAdministrador() {
             try{
               return getAdministrador()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsAdministrador() */

              //****************************************************************************************

           public String getPropietario() throws InvalidRequest {
             // Offset 7, Propietario.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
           } /* end getPropietario() */

           public boolean existsPropietario() {
             try{
               return getPropietario()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPropietario() */

              //****************************************************************************************

           public String getInfraSalida() throws InvalidRequest {
             // Offset 8 holds Infra_Salida; offset 9 below holds Infra_Entrada, so the two must
             // not swap.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
           } /* end getInfraSalida() */

           public boolean existsInfraSalida() {
             try{
               return getInfraSalida()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsInfraSalida() */

              //****************************************************************************************

           public String getInfraEntrada() throws InvalidRequest {
             // Offset 9, Infra_Entrada.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
           } /* end getInfraEntrada() */

           public boolean existsInfraEntrada() {
             try{
               return getInfraEntrada()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsInfraEntrada() */

              //****************************************************************************************

           public String getPunto() throws InvalidRequest {
             // Offset 10, Punto.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
           } /* end getPunto() */

           public boolean existsPunto() {
             try{
               return getPunto()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPunto() */

              //****************************************************************************************

           public Long getCapacidad() throws InvalidRequest {
             // Offset 11 is declared as ExchangeVariable_Long, so the value is cast to Long rather
             // than String.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
           } /* end getCapacidad() */

           /**
            * A null Long, meaning no capacity was sent, gives false.
            */
           public boolean existsCapacidad() {
             try{
               return getCapacidad()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCapacidad() */

              //****************************************************************************************

           public String getPais() throws InvalidRequest {
             // Offset 12, Pais.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
           } /* end getPais() */

           public boolean existsPais() {
             try{
               return getPais()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPais() */

              //****************************************************************************************

           public String getPuerto() throws InvalidRequest {
             // Offset 13, Puerto.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
           } /* end getPuerto() */

           public boolean existsPuerto() {
             try{
               return getPuerto()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPuerto() */

              //****************************************************************************************

           public Long getPcs() throws InvalidRequest {
             // Offset 14 is the second Long field, so the cast is to Long.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
           } /* end getPcs() */

           public boolean existsPcs() {
             try{
               return getPcs()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPcs() */

              //****************************************************************************************

           public String getTipo() throws InvalidRequest {
             // Offset 15, Tipo.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
           } /* end getTipo() */

           public boolean existsTipo() {
             try{
               return getTipo()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsTipo() */

              //****************************************************************************************

           public String getFechaInicial() throws InvalidRequest {
             // Offset 16; the date is returned as the raw String, with no parsing here.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
           } /* end getFechaInicial() */

           public boolean existsFechaInicial() {
             try{
               return getFechaInicial()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsFechaInicial() */

              //****************************************************************************************

           public String getFechaFinal() throws InvalidRequest {
             // Offset 17, the last field of a New record.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
           } /* end getFechaFinal() */

           public boolean existsFechaFinal() {
             try{
               return getFechaFinal()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsFechaFinal() */

              //****************************************************************************************

       }; /* end of class New */

      //****************************************************************************************

  }; /* end of class NewList */

  //****************************************************************************************

  public static class UpdateList extends ExchangeStructure3 {

     /**
      * Base index of this list's single child type, Update, at offset 0.
      */
     private int nInitialComplexDefinition;     // Index to first item

     protected UpdateList(
       String strName, boolean bRepeatable, boolean bMandatory) {
       //................................................................................
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions =
         new ExchangeStructure[] {
           new Update()
         };
         // As in NewList, the one child means every accessor below uses offset 0.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
     } /* end constructor */

      //****************************************************************************************

      public UpdateList() {
        //................................................................................
        this("updateList", false, false);
        // Named "updateList", not repeatable, so the root reads it at instance 0.
        this.writeArranger(new StructureArrangerNudeImpl2(this));
       } /* end constructor */

        //****************************************************************************************

	  public int getUpdateCount() throws InvalidRequest {
	  	// Counts the Update instances present; zero means an empty list.
	  	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	  } /* end getUpdateCount() */

	  public Update getUpdate(int index) throws InvalidRequest {
	  	// Valid indices run from 0 to getUpdateCount() minus 1.
	  	return  (Update)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	  } /* end getUpdate() */

	  /**
	   * Reports false for an empty list as well as for one that cannot be read.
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
           * Base index where this item's twenty fields start.
           */
          private int nInitialSimpleDefinition;     // Index to first item

           protected Update(String strName, boolean bRepeatable, boolean bMandatory) {
             //................................................................................
               super(strName, bRepeatable, bMandatory);
               // Same fields as New with two Long fields added, Id_Gc_Datos_Maestros first and
               // OptimistLock last, each built with an extra true argument. Because the id comes
               // first, every shared field sits one position higher than in New; for example
               // Codigo is at 1 here and at 0 there.
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {

                 new ExchangeVariable_Long("Id_Gc_Datos_Maestros", "", true),
                 new ExchangeVariable_String("Codigo", ""),
                 new ExchangeVariable_String("Categoria", ""),
                 new ExchangeVariable_String("Descripcion", ""),
                 new ExchangeVariable_String("Razon_Social", ""),
                 new ExchangeVariable_String("Nombre_Comercial", ""),
                 new ExchangeVariable_String("Operador", ""),
                 new ExchangeVariable_String("Administrador", ""),
                 new ExchangeVariable_String("Propietario", ""),
                 new ExchangeVariable_String("Infra_Salida", ""),
                 new ExchangeVariable_String("Infra_Entrada", ""),
                 new ExchangeVariable_String("Punto", ""),
                 new ExchangeVariable_Long("Capacidad", ""),
                 new ExchangeVariable_String("Pais", ""),
                 new ExchangeVariable_String("Puerto", ""),
                 new ExchangeVariable_Long("Pcs", ""),
                 new ExchangeVariable_String("Tipo", ""),
                 new ExchangeVariable_String("Fecha_Inicial", ""),
                 new ExchangeVariable_String("Fecha_Final", ""),
                 new ExchangeVariable_Long("OptimistLock", "", true)
               };
               // The offsets below, 0 to 19, are positions in the array above added to this base.
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
           } /* end constructor */

            //................................................................................

            public Update() {
              //................................................................................
              this("update", true, false);
              // Named "update" and repeatable, so one UpdateList may carry many records.
              this.writeArranger(new StructureArrangerNudeImpl2(this));
             } /* end constructor */

              //****************************************************************************************

           public Long getIdGcDatosMaestros() throws InvalidRequest {
             // Offset 0 holds the record id, cast to Long.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
           } /* end getIdGcDatosMaestros() */

           /**
            * False when no id was sent or when reading it fails.
            */
           public boolean existsIdGcDatosMaestros() {
             try{
               return getIdGcDatosMaestros()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsIdGcDatosMaestros() */

              //****************************************************************************************

           public String getCodigo() throws InvalidRequest {
             // Offset 1 here versus 0 in New, shifted by the leading id.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
           } /* end getCodigo() */

           public boolean existsCodigo() {
             try{
               return getCodigo()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCodigo() */

              //****************************************************************************************

           public String getCategoria() throws InvalidRequest {
             // Offset 2, Categoria.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
           } /* end getCategoria() */

           public boolean existsCategoria() {
             try{
               return getCategoria()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCategoria() */

              //****************************************************************************************

           public String getDescripcion() throws InvalidRequest {
             // Offset 3, Descripcion.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
           } /* end getDescripcion() */

           public boolean existsDescripcion() {
             try{
               return getDescripcion()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsDescripcion() */

              //****************************************************************************************

           public String getRazonSocial() throws InvalidRequest {
             // Offset 4, Razon_Social.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
           } /* end getRazonSocial() */

           public boolean existsRazonSocial() {
             try{
               return getRazonSocial()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsRazonSocial() */

              //****************************************************************************************

           public String getNombreComercial() throws InvalidRequest {
             // Offset 5, Nombre_Comercial.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
           } /* end getNombreComercial() */

           public boolean existsNombreComercial() {
             try{
               return getNombreComercial()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsNombreComercial() */

              //****************************************************************************************

           public String getOperador() throws InvalidRequest {
             // Offset 6, Operador.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
           } /* end getOperador() */

           public boolean existsOperador() {
             try{
               return getOperador()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsOperador() */

              //****************************************************************************************

           public String getAdministrador() throws InvalidRequest {
             // Offset 7, Administrador.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
           } /* end getAdministrador() */

           public boolean existsAdministrador() {
             try{
               return getAdministrador()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsAdministrador() */

              //****************************************************************************************

           public String getPropietario() throws InvalidRequest {
             // Offset 8, Propietario.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
           } /* end getPropietario() */

           public boolean existsPropietario() {
             try{
               return getPropietario()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPropietario() */

              //****************************************************************************************

           public String getInfraSalida() throws InvalidRequest {
             // Offset 9, Infra_Salida.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
           } /* end getInfraSalida() */

           public boolean existsInfraSalida() {
             try{
               return getInfraSalida()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsInfraSalida() */

              //****************************************************************************************

           public String getInfraEntrada() throws InvalidRequest {
             // Offset 10, Infra_Entrada.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
           } /* end getInfraEntrada() */

           public boolean existsInfraEntrada() {
             try{
               return getInfraEntrada()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsInfraEntrada() */

              //****************************************************************************************

           public String getPunto() throws InvalidRequest {
             // Offset 11, Punto.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], false);
           } /* end getPunto() */

           public boolean existsPunto() {
             try{
               return getPunto()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPunto() */

              //****************************************************************************************

           public Long getCapacidad() throws InvalidRequest {
             // Offset 12, one higher than in New, and still a Long.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], false);
           } /* end getCapacidad() */

           public boolean existsCapacidad() {
             try{
               return getCapacidad()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsCapacidad() */

              //****************************************************************************************

           public String getPais() throws InvalidRequest {
             // Offset 13, Pais.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false);
           } /* end getPais() */

           public boolean existsPais() {
             try{
               return getPais()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPais() */

              //****************************************************************************************

           public String getPuerto() throws InvalidRequest {
             // Offset 14, Puerto.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], false);
           } /* end getPuerto() */

           public boolean existsPuerto() {
             try{
               return getPuerto()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPuerto() */

              //****************************************************************************************

           public Long getPcs() throws InvalidRequest {
             // Offset 15, the Pcs field cast to Long.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], false);
           } /* end getPcs() */

           public boolean existsPcs() {
             try{
               return getPcs()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsPcs() */

              //****************************************************************************************

           public String getTipo() throws InvalidRequest {
             // Offset 16, Tipo.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], false);
           } /* end getTipo() */

           public boolean existsTipo() {
             try{
               return getTipo()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsTipo() */

              //****************************************************************************************

           public String getFechaInicial() throws InvalidRequest {
             // Offset 17, raw date String.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], false);
           } /* end getFechaInicial() */

           public boolean existsFechaInicial() {
             try{
               return getFechaInicial()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsFechaInicial() */

              //****************************************************************************************

           public String getFechaFinal() throws InvalidRequest {
             // Offset 18, the last String field before the lock value.
             return (String)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], false);
           } /* end getFechaFinal() */

           public boolean existsFechaFinal() {
             try{
               return getFechaFinal()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsFechaFinal() */

              //****************************************************************************************

           public Long getOptimistLock() throws InvalidRequest {
             // Offset 19, the final field, cast to Long.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false);
           } /* end getOptimistLock() */

           /**
            * False when no lock value was sent or when reading it fails.
            */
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
      * Base index of this list's single child type, Delete, at offset 0.
      */
     private int nInitialComplexDefinition;     // Index to first item

     protected DeleteList(
       String strName, boolean bRepeatable, boolean bMandatory) {
       //................................................................................
         super(strName, bRepeatable, bMandatory);
         ExchangeStructure[] complexDefinitions =
         new ExchangeStructure[] {
           new Delete()
         };
         // The single child means every accessor below uses offset 0.
         nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
     } /* end constructor */

      //****************************************************************************************

      public DeleteList() {
        //................................................................................
        this("deleteList", false, false);
        // Named "deleteList", not repeatable, so the root reads it at instance 0.
        this.writeArranger(new StructureArrangerNudeImpl2(this));
       } /* end constructor */

        //****************************************************************************************

	  public int getDeleteCount() throws InvalidRequest {
	  	// Counts the Delete instances present.
	  	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
	  } /* end getDeleteCount() */

	  public Delete getDelete(int index) throws InvalidRequest {
	  	// Valid indices run from 0 to getDeleteCount() minus 1.
	  	return  (Delete)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(index);
	  } /* end getDelete() */

	  /**
	   * An empty delete list reports false, the same as one that cannot be read.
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
           * Base index where this item's two fields start.
           */
          private int nInitialSimpleDefinition;     // Index to first item

           protected Delete(String strName, boolean bRepeatable, boolean bMandatory) {
             //................................................................................
               super(strName, bRepeatable, bMandatory);
               // A delete carries only the record id at position 0 and the lock value at position
               // 1, both Long and both built with the extra true argument that Update gives them.
               ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {

                 new ExchangeVariable_Long("Id_Gc_Datos_Maestros", "", true),
                 new ExchangeVariable_Long("OptimistLock", "", true)
               };
               nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
           } /* end constructor */

            //................................................................................

            public Delete() {
              //................................................................................
              this("delete", true, false);
              // Named "delete" and repeatable, so one DeleteList may name many records.
              this.writeArranger(new StructureArrangerNudeImpl2(this));
             } /* end constructor */

              //****************************************************************************************

           public Long getIdGcDatosMaestros() throws InvalidRequest {
             // Offset 0, the id of the record to delete.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
           } /* end getIdGcDatosMaestros() */

           /**
            * False when no id was sent or when reading it fails.
            */
           public boolean existsIdGcDatosMaestros() {
             try{
               return getIdGcDatosMaestros()!=null;
             } catch ( InvalidRequest xError ) {
               return false;
             }
          } /* end existsIdGcDatosMaestros() */

              //****************************************************************************************

           public Long getOptimistLock() throws InvalidRequest {
             // Offset 1, the lock value sent with the delete.
             return (Long)this.readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
           } /* end getOptimistLock() */

           /**
            * False when no lock value was sent or when reading it fails.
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

}
