/*
 * Declares the shape of a request whose root structure, "CenOpeProdSetValues", carries a date, two
 * strings, an optional comment and four child structures. The children are a list of incident ids
 * and three data blocks, and each block holds one element with the same fifteen fields. Every
 * constructor registers its variables or children from a fixed array and keeps the index the
 * append call returns. Each getter then reads back by adding a fixed offset to that index, so the
 * array order and the getter offsets have to change together. The no-argument constructors attach
 * a StructureArrangerNudeImpl after the definitions are built.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Accessors exposed by the request; names, types and the InvalidRequest clause repeat those of the
 * getters on __CenOpeProdSetValues__, which read the received values.
 */
public interface ICenOpeProdSetValuesRequest extends Request   , IValidable
{
  /**
   * Obtiene la instancia del objeto 
   */
  public Incidencias getIncidencias() throws InvalidRequest;
  
  /**
   * Obtiene la instancia del objeto 
   */
  public VolumenData getVolumenData() throws InvalidRequest;
  
  /**
   * Obtiene la instancia del objeto 
   */
  public MassData getMassData() throws InvalidRequest;
  
  /**
   * Obtiene la instancia del objeto 
   */
  public EnergyData getEnergyData() throws InvalidRequest;
  
  /**
   * Obtiene el campo 'fecha_ini'. 
   */
  public Date  getFechaIni() throws InvalidRequest;
  
  /**
   * Obtiene el campo 'cod_grupo'. 
   */
  public String  getCodGrupo() throws InvalidRequest;
  
  /**
   * Obtiene el campo 'cod_equipo'. 
   */
  public String  getCodEquipo() throws InvalidRequest;
  
  /**
   * Obtiene el campo 'comentario'. 
   */
  public String  getComentario() throws InvalidRequest;
  
  /**
   * Estructura de los datos que se recibiran dentro del SegasRequest.
   */
  static class __CenOpeProdSetValues__ extends ExchangeStructure
  {
    /**
     * Base index in simpleDefinitions where the four simple variables of this structure start; the
     * getters add 0 to 3 in the order of the array below.
     */
    private int nInitialSimpleDefinition;
    /**
     * Base index of the four children; offsets 0 to 3 map to Incidencias, VolumenData, MassData
     * and EnergyData in that order.
     */
    private int nInitialComplexDefinition;
   
    /**
     * Constructor de la estructura.
     */
    protected __CenOpeProdSetValues__(String name, boolean isCollection,
            boolean isRequired)
    {
      // The superclass takes the required flag before the collection flag, which is the reverse of
      // the parameter order here, so the two arguments are swapped on the way up.
      super(name, isRequired, isCollection);
      // The array order fixes the getter offsets: fecha_ini is +0, cod_grupo +1, cod_equipo +2 and
      // comentario +3. Only the first three get the third constructor argument true; comentario
      // uses the two-argument form.
      nInitialSimpleDefinition = appendSimpleDefinitions(
          new ExchangeVariable[]
          {
             new ExchangeVariable_Date("fecha_ini","",true),
             new ExchangeVariable_String("cod_grupo","",true),
             new ExchangeVariable_String("cod_equipo","",true),
             new ExchangeVariable_String("comentario",""),
          });
     
      // Each child is built through its own no-argument constructor, so it is already named and
      // has its arranger attached before it is appended here.
      nInitialComplexDefinition = appendComplexDefinitions((new ExchangeStructure[]
                                                          {
                                                            new Incidencias(),
                                                            new VolumenData(),
                                                              new MassData(),
                                                              new EnergyData()
                                                          }));

    }

    /**
     * Constructor de la estructura.
     */
    public __CenOpeProdSetValues__()
    {
      // Both flags are false, so the root is declared as a single, non-required structure. The
      // arranger is attached only after the protected constructor has appended every definition.
      this("CenOpeProdSetValues", false, false);
      writeArranger(new StructureArrangerNudeImpl(this));
    }

    public Incidencias getIncidencias() throws InvalidRequest
    {
      // Reads the child at offset 0 and returns its instance 0. The next three getters use offsets
      // 1 to 3 the same way, and none of them reads past instance 0.
      return (Incidencias) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
    }
    
    public VolumenData getVolumenData() throws InvalidRequest
    {
      return (VolumenData) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
    }
    
    public MassData getMassData() throws InvalidRequest
    {
      return (MassData) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
    }
    
    public EnergyData getEnergyData() throws InvalidRequest
    {
      return (EnergyData) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
    }
    
    public java.util.Date getFechaIni() throws InvalidRequest
    {
      // The value comes back as an Object and is cast to Date, so the variable type declared in
      // the constructor array and this cast must agree; the same holds for the three String
      // getters below.
      return (java.util.Date)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 0], false);
    }
    public String getCodGrupo() throws InvalidRequest
    {
      return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 1], false);
    }
    public String getCodEquipo() throws InvalidRequest
    {
      return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 2], false);
    }
    public String getComentario() throws InvalidRequest
    {
      return (String)readFieldValue(super.simpleDefinitions[nInitialSimpleDefinition + 3], false);
    }
    
  }
  
  
  
  /**
   * Named wrapper "incidencias" around a single child, Lista; it registers no simple variables of
   * its own.
   */
  static class Incidencias extends ExchangeStructure
  {
	 
   /**
    * Index returned when Lista was appended; getLista reads offset 0 from it.
    */
   private int nInitialComplexDefinition;
   
   /**
    * Constructor de la estructura.
    */
   protected Incidencias(String name, boolean isCollection,
           boolean isRequired)
   {
     super(name, isRequired, isCollection);
     nInitialComplexDefinition = appendComplexDefinitions(
         new ExchangeStructure[]{new Lista()});

   }

   /**
    * Constructor de la estructura.
    */
   public Incidencias()
   {
     this("incidencias", false, false);
     writeArranger(new StructureArrangerNudeImpl(this));
   }

   public Lista getLista() throws InvalidRequest
   {
     return (Lista) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
   }
   
   
    /**
     * Holds one Long variable, id_suin_incidencias, which can carry several values. Callers read
     * the count first and then each value by position.
     */
    public static class Lista extends ExchangeStructure
    {
      private int nInitialSimpleDefinition;
           
      /**
       * Constructor de la estructura.
       */
      protected Lista(String name, boolean isCollection,
              boolean isRequired)
      {
        super(name, isRequired, isCollection);
        // With a single variable, the base index plus 0 is the only position the getters use.
        nInitialSimpleDefinition = appendSimpleDefinitions(
            new ExchangeVariable[]
            {
               new ExchangeVariable_Long("id_suin_incidencias",""),
               
            });

      }

      /**
       * Constructor de la estructura.
       */
      public Lista()
      {
        this("lista", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      public int getIdSuinIncidenciasCount() throws InvalidRequest
      {
        // The count is taken from the variable definition itself, not from a structure instance.
        return super.simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
      }

      public long getIdSuinIncidencias(int inx) throws InvalidRequest
      {
        // Returns the value at position inx, cast to Long and unboxed to the primitive return, so
        // a null entry raises NullPointerException rather than InvalidRequest. Use
        // getIdSuinIncidenciasCount to bound inx.
        return (java.lang.Long)super.simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(inx);
      }
      
      
    }
   
  

  }
  
  
  /**
   * Named wrapper "volumen_data" with one child element and no values of its own. MassData and
   * EnergyData repeat this layout.
   */
  static class VolumenData extends ExchangeStructure
  {
	 
   private int nInitialComplexDefinition;
   
   /**
    * Constructor de la estructura.
    */
   protected VolumenData(String name, boolean isCollection,
           boolean isRequired)
   {
     super(name, isRequired, isCollection);
     nInitialComplexDefinition = appendComplexDefinitions(
         new ExchangeStructure[]{new VolElement()});

   }

   /**
    * Constructor de la estructura.
    */
   public VolumenData()
   {
     this("volumen_data", false, false);
     writeArranger(new StructureArrangerNudeImpl(this));
   }

   public VolElement getVolElement() throws InvalidRequest
   {
     return (VolElement) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
   }
   
   
    /**
     * Fifteen fields, each declared with a third argument of true, in five groups of three: a
     * double value followed by two long codes, cod_mg_* then cod_uni_*.
     */
    public static class VolElement extends ExchangeStructure
    {
      /**
       * Base index into fields rather than simpleDefinitions, because this element registers
       * through appendFields.
       */
      private int nInitialField;
           
      /**
       * Constructor de la estructura.
       */
      protected VolElement(String name, boolean isCollection,
              boolean isRequired)
      {
        super(name, isRequired, isCollection);
        // Group k starts at offset 3k. For example, lng_plan_rd is group 3, so it sits at +9, with
        // cod_mg_lng_plan_rd at +10 and cod_uni_lng_plan_rd at +11, matching the getters below.
        // Inserting a field shifts every later offset.
        nInitialField = appendFields(
            new ExchangeVariable[]
            {
                new ExchangeVariable_Double("feed_gas","",true),
                new ExchangeVariable_Long("cod_mg_feed","",true),
                new ExchangeVariable_Long("cod_uni_feed","",true),
                new ExchangeVariable_Double("plan_gas","",true),
                new ExchangeVariable_Long("cod_mg_plan","",true),
                new ExchangeVariable_Long("cod_uni_plan","",true),
                new ExchangeVariable_Double("lng_rd","",true),
                new ExchangeVariable_Long("cod_mg_lng_rd","",true),
                new ExchangeVariable_Long("cod_uni_lng_rd","",true),
                new ExchangeVariable_Double("lng_plan_rd","",true),
                new ExchangeVariable_Long("cod_mg_lng_plan_rd","",true),
                new ExchangeVariable_Long("cod_uni_lng_plan_rd","",true),
                new ExchangeVariable_Double("lng_prod","",true),
                new ExchangeVariable_Long("cod_mg_lng","",true),
                new ExchangeVariable_Long("cod_uni_lng","",true),
               
            });

      }

      /**
       * Constructor de la estructura.
       */
      public VolElement()
      {
        this("vol_element", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      
      
      public  double   getFeedGas() throws InvalidRequest
      {
    	  // Every getter in this element passes true to readFieldValue and unboxes the result into
    	  // a primitive double or long, so a null result raises NullPointerException from the
    	  // unboxing.
    	  return (double) readFieldValue(super.fields[nInitialField + 0], true);
      }
      public  long getCodMgFeed() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 1], true);
      }
      public  long getCodUniFeed() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 2], true);
      }
      
      public  double   getPlanGas() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 3], true);
      }
      public  long getCodMgPlan() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 4], true);
      }
      public  long getCodUniPlan() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 5], true);
      }
      
      public  double   getLngRd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 6], true);
      }
      public  long getCodMgLngRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 7], true);
      }
      public  long getCodUniLngRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 8], true);
      }
      
      public  double   getLngPlanRd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 9], true);
      }
      public  long getCodMgLngPlanRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 10], true);
      }
      public  long getCodUniLngPlanRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 11], true);
      }
      
      /**
       * The last group, offsets 12 to 14, pairs lng_prod with the codes cod_mg_lng and
       * cod_uni_lng.
       */
      public  double   getLngProd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 12], true);
      }
      public  long getCodMgLng() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 13], true);
      }
      public  long getCodUniLng() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 14], true);
      }
      
    }
   
  

   }
  
  
  
  
  /**
   * Second copy of the layout, named "mass_data" with element "mas_element". Nothing links the
   * three copies, so a change to one field list must be made separately in each.
   */
  static class MassData extends ExchangeStructure
  {
	 
   private int nInitialComplexDefinition;
   
   /**
    * Constructor de la estructura.
    */
   protected MassData(String name, boolean isCollection,
           boolean isRequired)
   {
     super(name, isRequired, isCollection);
     nInitialComplexDefinition = appendComplexDefinitions(
         new ExchangeStructure[]{new MasElement()});

   }

   /**
    * Constructor de la estructura.
    */
   public MassData()
   {
     this("mass_data", false, false);
     writeArranger(new StructureArrangerNudeImpl(this));
   }

   public MasElement getMasElement() throws InvalidRequest
   {
     return (MasElement) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
   }
   
   
    public static class MasElement extends ExchangeStructure
    {
      /**
       * Base index into fields for the fifteen values; the offsets follow the same three-per-group
       * scheme as VolElement.
       */
      private int nInitialField;
           
      /**
       * Constructor de la estructura.
       */
      protected MasElement(String name, boolean isCollection,
              boolean isRequired)
      {
        super(name, isRequired, isCollection);
        // Same fifteen names, types and order as in VolElement and EneElement, so the getter
        // offsets below are identical to theirs.
        nInitialField = appendFields(
            new ExchangeVariable[]
            {
                new ExchangeVariable_Double("feed_gas","",true),
                new ExchangeVariable_Long("cod_mg_feed","",true),
                new ExchangeVariable_Long("cod_uni_feed","",true),
                new ExchangeVariable_Double("plan_gas","",true),
                new ExchangeVariable_Long("cod_mg_plan","",true),
                new ExchangeVariable_Long("cod_uni_plan","",true),
                new ExchangeVariable_Double("lng_rd","",true),
                new ExchangeVariable_Long("cod_mg_lng_rd","",true),
                new ExchangeVariable_Long("cod_uni_lng_rd","",true),
                new ExchangeVariable_Double("lng_plan_rd","",true),
                new ExchangeVariable_Long("cod_mg_lng_plan_rd","",true),
                new ExchangeVariable_Long("cod_uni_lng_plan_rd","",true),
                new ExchangeVariable_Double("lng_prod","",true),
                new ExchangeVariable_Long("cod_mg_lng","",true),
                new ExchangeVariable_Long("cod_uni_lng","",true),
               
            });

      }

      /**
       * Constructor de la estructura.
       */
      public MasElement()
      {
        this("mas_element", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      
      
      public  double   getFeedGas() throws InvalidRequest
      {
    	  // Offset 0 is feed_gas; like every getter here, it unboxes the result into a primitive.
    	  return (double) readFieldValue(super.fields[nInitialField + 0], true);
      }
      public  long getCodMgFeed() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 1], true);
      }
      public  long getCodUniFeed() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 2], true);
      }
      
      public  double   getPlanGas() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 3], true);
      }
      public  long getCodMgPlan() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 4], true);
      }
      public  long getCodUniPlan() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 5], true);
      }
      
      public  double   getLngRd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 6], true);
      }
      public  long getCodMgLngRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 7], true);
      }
      public  long getCodUniLngRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 8], true);
      }
      
      public  double   getLngPlanRd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 9], true);
      }
      public  long getCodMgLngPlanRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 10], true);
      }
      public  long getCodUniLngPlanRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 11], true);
      }
      
      public  double   getLngProd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 12], true);
      }
      public  long getCodMgLng() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 13], true);
      }
      public  long getCodUniLng() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 14], true);
      }
      
    }
   
  

   }
  
  
  
  /**
   * Third copy of the layout, named "energy_data" with element "ene_element".
   */
  static class EnergyData extends ExchangeStructure
  {
	 
   private int nInitialComplexDefinition;
   
   /**
    * Constructor de la estructura.
    */
   protected EnergyData(String name, boolean isCollection,
           boolean isRequired)
   {
     super(name, isRequired, isCollection);
     nInitialComplexDefinition = appendComplexDefinitions(
         new ExchangeStructure[]{new EneElement()});

   }

   /**
    * Constructor de la estructura.
    */
   public EnergyData()
   {
     this("energy_data", false, false);
     writeArranger(new StructureArrangerNudeImpl(this));
   }

   public EneElement getEneElement() throws InvalidRequest
   {
     return (EneElement) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
   }
   
   
    public static class EneElement extends ExchangeStructure
    {
      /**
       * Base index into fields for this element's fifteen values.
       */
      private int nInitialField;
           
      /**
       * Constructor de la estructura.
       */
      protected EneElement(String name, boolean isCollection,
              boolean isRequired)
      {
        super(name, isRequired, isCollection);
        // Keep this order identical to the getters below: 0 to 2 feed, 3 to 5 plan, 6 to 8 lng_rd,
        // 9 to 11 lng_plan_rd, 12 to 14 lng_prod.
        nInitialField = appendFields(
            new ExchangeVariable[]
            {
                new ExchangeVariable_Double("feed_gas","",true),
                new ExchangeVariable_Long("cod_mg_feed","",true),
                new ExchangeVariable_Long("cod_uni_feed","",true),
                new ExchangeVariable_Double("plan_gas","",true),
                new ExchangeVariable_Long("cod_mg_plan","",true),
                new ExchangeVariable_Long("cod_uni_plan","",true),
                new ExchangeVariable_Double("lng_rd","",true),
                new ExchangeVariable_Long("cod_mg_lng_rd","",true),
                new ExchangeVariable_Long("cod_uni_lng_rd","",true),
                new ExchangeVariable_Double("lng_plan_rd","",true),
                new ExchangeVariable_Long("cod_mg_lng_plan_rd","",true),
                new ExchangeVariable_Long("cod_uni_lng_plan_rd","",true),
                new ExchangeVariable_Double("lng_prod","",true),
                new ExchangeVariable_Long("cod_mg_lng","",true),
                new ExchangeVariable_Long("cod_uni_lng","",true),
               
            });

      }

      /**
       * Constructor de la estructura.
       */
      public EneElement()
      {
        this("ene_element", false, false);
        writeArranger(new StructureArrangerNudeImpl(this));
      }

      
      
      public  double   getFeedGas() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 0], true);
      }
      public  long getCodMgFeed() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 1], true);
      }
      public  long getCodUniFeed() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 2], true);
      }
      
      public  double   getPlanGas() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 3], true);
      }
      public  long getCodMgPlan() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 4], true);
      }
      public  long getCodUniPlan() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 5], true);
      }
      
      public  double   getLngRd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 6], true);
      }
      public  long getCodMgLngRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 7], true);
      }
      public  long getCodUniLngRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 8], true);
      }
      
      public  double   getLngPlanRd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 9], true);
      }
      public  long getCodMgLngPlanRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 10], true);
      }
      public  long getCodUniLngPlanRd() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 11], true);
      }
      
      public  double   getLngProd() throws InvalidRequest
      {
    	  return (double) readFieldValue(super.fields[nInitialField + 12], true);
      }
      public  long getCodMgLng() throws InvalidRequest
      {
            return (long)readFieldValue(super.fields[nInitialField + 13], true);
      }
      public  long getCodUniLng() throws InvalidRequest
      {
            // Offset 14 is the last field; a new field appended to the array would take offset 15.
            return (long)readFieldValue(super.fields[nInitialField + 14], true);
      }
      
    }
   
  

   }
  
}
