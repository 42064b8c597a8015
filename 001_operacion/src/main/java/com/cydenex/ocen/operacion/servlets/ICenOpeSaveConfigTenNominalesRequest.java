/*
 * Describes the request for saving a configuration. A root holds two complex children, Ups at
 * offset 0 and Elementos at offset 1; Ups has one Long, id_ups, and Elementos holds a list of
 * Elemento entries with seven fields each. These types extend ExchangeStructure and use
 * StructureArrangerNudeImpl, not the ExchangeStructure3 and StructureArrangerNudeImpl2 types used
 * by the RifSegDesvios request. Getters return boxed Long and String objects, passing false to
 * readFieldValue, and there are no exists helpers. Each constructor forwards name, bMandatory,
 * bRepeatable to super, the reverse of its parameter order. Every public constructor passes equal
 * flags, so for them the swap makes no difference.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeSaveConfigTenNominalesRequest extends Request,
    IValidable
{

  /**
   * Metodos de acceso para 'CenOpeSaveConfigTenNominales'
   **/
  public Ups getUps() throws InvalidRequest;
  public Elementos getElementos() throws InvalidRequest;
  /**
   * Clases de definicion de estructura de mensages del tipo 'CenOpeSaveConfigTenNominales'
   **/
  public static class __CenOpeSaveConfigTenNominales__
      extends ExchangeStructure
  {
    /**
     * One base serves both children: getUps reads at base plus 0 and getElementos at base plus 1,
     * matching the order of the array below.
     */
    private int nInitialComplexDefinition;
    protected __CenOpeSaveConfigTenNominales__(
        String strName, boolean bRepeatable, boolean bMandatory)
    {
      // Parameters are declared repeatable then mandatory but forwarded mandatory then repeatable;
      // with the false, false from the public constructor either order gives the same values.
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure complexDefinitions[] =
      { new Ups(), new Elementos()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public __CenOpeSaveConfigTenNominales__()
    {
      this("CenOpeSaveConfigTenNominales", false, false);

      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Metodos de acceso para 'Ups'
     **/
    public Ups getUps() throws InvalidRequest
    {
      // Reads instance 0 of the Ups definition; no count or indexed accessor exists for Ups.
      return ( (Ups) readFinalStructureForRead(nInitialComplexDefinition + 0).
               readInstance(0));
    }

    /**
     * Metodos de acceso para 'Elementos'
     **/
    public Elementos getElementos() throws InvalidRequest
    {
      // Offset 1 selects Elementos because it is the second entry in the constructor's array;
      // reordering that array would require changing both getters.
      return ( (Elementos) readFinalStructureForRead(
          nInitialComplexDefinition + 1).readInstance(0));
    }

  }

  public static class Ups
      extends ExchangeStructure
  {
    private int nInitialSimpleDefinition;
    protected Ups(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeVariable simpleDefinitions[] =
      { new ExchangeVariable_Long("id_ups","Id Ups")};
      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    }

    public Ups()
    {
      // Registered under the lower-case name ups, unlike the class name; Elementos and Elemento
      // follow the same lower-case pattern.
      this("ups", false, false);

      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Metodos de acceso para 'id_ups'
     **/
    public java.lang.Long getIdUps() throws InvalidRequest
    {
      return ( (java.lang.Long) readFieldValue(simpleDefinitions[
                                               nInitialSimpleDefinition + 0],
                                               false));
    }

  }

  public static class Elementos
      extends ExchangeStructure
  {
    private int nInitialComplexDefinition;
    protected Elementos(String strName, boolean bRepeatable, boolean bMandatory)
    {
      super(strName, bMandatory, bRepeatable);
      ExchangeStructure complexDefinitions[] =
      { new Elemento()};
      nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public Elementos()
    {
      this("elementos", false, false);

      writeArranger(new StructureArrangerNudeImpl(this));
    }

    /**
     * Metodos de acceso para 'Elemento'
     **/
    public int getElementoCount() throws InvalidRequest
    {
      // Number of Elemento instances in the list at offset 0; getElemento reads the same
      // definition by position n.
      return readFinalStructureForRead(nInitialComplexDefinition + 0).
          readInstanceCount();
    }

    public Elemento getElemento(int n) throws InvalidRequest
    {
      return ( (Elemento) readFinalStructureForRead(
          nInitialComplexDefinition + 0).readInstance(n));
    }

    public static class Elemento
        extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
      protected Elemento(String strName, boolean bRepeatable,
                         boolean bMandatory)
      {
        super(strName, bMandatory, bRepeatable);
        // Offsets follow this array: id_tension 0, id_ups 1, id_secuencial_elementos 2, valor_baja
        // 3, b3 4, num_grupo 5, optimist_lock 6. id_tension is the only entry built without the
        // third boolean argument.
        ExchangeVariable simpleDefinitions[] =
        { new ExchangeVariable_Long("id_tension",
                                    "Identificador de la tensión a modificar"),
            new ExchangeVariable_Long("id_ups",
                                      "Identificador de la ups a asociar",
                                      true),
            new ExchangeVariable_Long("id_secuencial_elementos",
                                      "Identificador del elemento grupo", true),
            new ExchangeVariable_String("valor_baja", "Valor de baja", true),
            new ExchangeVariable_String("b3", "B3", true),
            new ExchangeVariable_Long("num_grupo",
                                      "Número de órden del grupo", true),
            new ExchangeVariable_Long("optimist_lock", "Optimist_lock", true)};
        // Every getter below indexes from this base, so inserting a field into the array shifts
        // the offset of each later getter.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
      }

      public Elemento()
      {
        // Because of the reversed order above, the base receives bMandatory true and bRepeatable
        // true.
        this("elemento", true, true);

        writeArranger(new StructureArrangerNudeImpl(this));
      }

      /**
       * Metodos de acceso para 'id_tension'
       **/
      public java.lang.Long getIdTension() throws InvalidRequest
      {
        return ( (java.lang.Long) readFieldValue(simpleDefinitions[
                                                 nInitialSimpleDefinition + 0],
                                                 false));
      }

      /**
       * Metodos de acceso para 'id_ups'
       **/
      public java.lang.Long getIdUps() throws InvalidRequest
      {
        // A separate value from Ups.getIdUps: each Elemento carries its own id_ups, at offset 1.
        return ( (java.lang.Long) readFieldValue(simpleDefinitions[
                                                 nInitialSimpleDefinition + 1],
                                                 false));
      }

      /**
       * Metodos de acceso para 'id_secuencial_elementos'
       **/
      public java.lang.Long getIdSecuencialElementos() throws InvalidRequest
      {
        return ( (java.lang.Long) readFieldValue(simpleDefinitions[
                                                 nInitialSimpleDefinition + 2],
                                                 false));
      }

      /**
       * Metodos de acceso para 'valor_baja'
       **/
      public String getValorBaja() throws InvalidRequest
      {
        // valor_baja is declared as a String variable, so it is read and cast as String, not Long.
        return ( (String) readFieldValue(simpleDefinitions[
                                         nInitialSimpleDefinition + 3], false));
      }

      /**
       * Metodos de acceso para 'b3'
       **/
      public String getB3() throws InvalidRequest
      {
        return ( (String) readFieldValue(simpleDefinitions[
                                         nInitialSimpleDefinition + 4], false));
      }

      /**
       * Metodos de acceso para 'num_grupo'
       **/
      public java.lang.Long getNumGrupo() throws InvalidRequest
      {
        return ( (java.lang.Long) readFieldValue(simpleDefinitions[
                                                 nInitialSimpleDefinition + 5],
                                                 false));
      }

      /**
       * Metodos de acceso para 'optimist_lock'
       **/
      public java.lang.Long getOptimistLock() throws InvalidRequest
      {
        // The last field, read at base plus 6; it is returned boxed and is not unboxed here.
        return ( (java.lang.Long) readFieldValue(simpleDefinitions[
                                                 nInitialSimpleDefinition + 6],
                                                 false));
      }

    }

  }

}
