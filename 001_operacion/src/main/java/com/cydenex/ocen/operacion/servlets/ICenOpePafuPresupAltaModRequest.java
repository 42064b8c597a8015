/*
 * Builds a typed, getter-only view over a nested request structure using the isf.servlets exchange
 * classes. Each nested class registers its scalar definitions and child structures with its
 * superclass in its constructor, keeps the start index each append call returns, and later reads
 * values back at that index plus a fixed offset. Reads go from the root
 * __CenOpePafuPresupAltaMod__ to its single Presup child, and from Presup to eleven child
 * structures. Some children are read as one instance; others are containers of repeated items that
 * are counted and then read by position. Each getX returns a typed value or throws InvalidRequest,
 * and each existsX turns that outcome into a boolean. The entry order in every constructor's
 * definition array must stay in step with the offsets the getters use.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Contract for callers: getPresup yields the Presup child and may throw InvalidRequest, while
 * existsPresup answers the same question without throwing. Because it extends both Request and
 * IValidable, an implementer must also satisfy those contracts, which can carry members of their
 * own.
 */
public interface ICenOpePafuPresupAltaModRequest extends Request, IValidable
{
    /**
     * Callers that cannot handle InvalidRequest should check existsPresup first. The root class's
     * version of this method reads instance 0 of its single complex definition.
     */
    public Presup getPresup() throws InvalidRequest;
    /**
     * Expected to fold both a missing child and an InvalidRequest into false, as the root class's
     * version does.
     */
    public boolean existsPresup();
    
    /**
     * Root structure named CenOpePafuPresupAltaMod, with one complex definition (Presup), no
     * scalar values, and a per-instance Session holder. Its getPresup and existsPresup match the
     * interface methods above in signature. They reach Presup through the start index saved during
     * construction.
     */
    public static class __CenOpePafuPresupAltaMod__ extends ExchangeStructure3
    {
        /**
         * Start index returned when Presup was appended. getPresup adds 0 to it, so Presup must
         * stay the first and only entry of the constructor's array for the lookup to hit it.
         */
        private int nInitialComplexDefinition;
        
        /**
         * The field is per instance and not final, so each instance of this class keeps its own. A
         * call to writeSession replaces it for that instance only.
         */
        Session SESSION = new Session()
                                         {
                                             // The anonymous subclass overrides initialValue to
                                             // build a new plain Session. The SESSION field holds
                                             // the anonymous object itself, not the result of
                                             // initialValue.
                                             protected Session initialValue()
                                             {
                                                 return new Session();
                                             }
                                         };
        
        /**
         * Calls super first so the superclass exists before definitions are appended. It then
         * appends Presup and keeps the returned index instead of assuming 0. No arranger is set
         * here, so code that calls this constructor directly must supply one if it needs it.
         */
        protected __CenOpePafuPresupAltaMod__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bRepeatable, bMandatory);
            // A new Presup is built for each root instance, and Presup's own constructor builds
            // all eleven of its child definitions. Constructing the root therefore builds the
            // whole definition tree eagerly.
            ExchangeStructure[] complexDefinitions = {new Presup()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 
        }
        
        public __CenOpePafuPresupAltaMod__()
        {
            // Passes a fixed exchange name and false for both bRepeatable and bMandatory.
            // Delegating through this(...) ensures the Presup definition is appended before the
            // arranger line below runs.
            this("CenOpePafuPresupAltaMod", false, false);                    
            // The arranger receives this instance only after its definitions have been appended.
            // Creating it before the this(...) call completed is not possible in Java, so the
            // order is fixed.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }
        
        /**
         * Writes this instance's field: the new session becomes visible through readSession on
         * this instance only.
         */
        void writeSession(Session ssn)
        {
            // A null ssn is stored as given, so readSession would then return null.
            SESSION = ssn;
        }
        
        /**
         * Returns this instance's SESSION, which is the anonymous initial Session until
         * writeSession replaces it.
         */
        Session readSession()
        {
            // Returns the stored reference itself, not a copy, so changes made through it are seen
            // by later readSession calls on the same instance.
            return SESSION;
        }
        
        public Presup getPresup() throws InvalidRequest
        {            
            // The cast relies on the slot at nInitialComplexDefinition holding the Presup appended
            // in the constructor. readInstance(0) takes the first instance, which matches Presup
            // passing false for bRepeatable.
            return (Presup) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        
        public boolean existsPresup()
        {
            try
            {
                // A null instance is reported as absent, not as an error.
                return getPresup() != null;
            }
            catch(InvalidRequest e)
            {
                // Only InvalidRequest is caught; any other exception thrown while reading still
                // reaches the caller.
                return false;
            }
        }
    }

    /**
     * The single child of the root, and the only structure in this file that passes true for
     * bMandatory. It owns six scalar definitions (five Long, one Boolean) and eleven child
     * structures. Scalar getters index the inherited simpleDefinitions array, and child getters go
     * through readFinalStructureForRead, each path using its own saved start index.
     */
    public static class Presup extends ExchangeStructure3
    {
                /**
                 * Start index of the eleven child definitions. The child getters add offsets 0
                 * through 10 in the order of the complex array built in the constructor.
                 */
                private int nInitialComplexDefinition;
        /**
         * Start index of the six scalar definitions, returned by appendSimpleDefinitions. The
         * scalar getters add 0 through 5. Example: if it were 3, getCarga would read
         * simpleDefinitions[3 + 5], that is simpleDefinitions[8].
         */
        private int nInitialSimpleDefinition;
                    
            /**
             * Appends the scalars first and the children second. Each append's return value is
             * stored immediately in its own field, so neither getter family depends on the size of
             * the other array.
             */
            protected Presup(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bRepeatable, bMandatory);
                // The order here fixes the getter offsets: id_pafu_presupuesto 0, optimist_lock 1,
                // cod_nodo_asociado 2, anio 3, validado 4, carga 5. All six entries pass true as
                // their third constructor argument.
                ExchangeVariable[] simpleDefinitions =  { 
                                                         new ExchangeVariable_Long("id_pafu_presupuesto", "", true)    
                                                        ,new ExchangeVariable_Long("optimist_lock", "", true)    
                                                        ,new ExchangeVariable_Long("cod_nodo_asociado", "", true)    
                                                        ,new ExchangeVariable_Long("anio", "", true)    
                                                        ,new ExchangeVariable_Long("validado", "", true)    
                                                        ,new ExchangeVariable_Boolean("carga", "", true)    
                                                        };
                // This local array named simpleDefinitions exists only inside the constructor. The
                // getters later read an inherited array of the same name at the returned index, so
                // they rely on these entries being appended there in this exact order.
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                // Child order sets the getter offsets, from
                                                // CaractGrupo at 0 to ListaCorrPostComb at 10.
                                                // Inserting a new child anywhere but at the end
                                                // shifts the offset of every child after it, and
                                                // each affected getter's constant would have to
                                                // change with it.
                                                ExchangeStructure[] complexDefinitions = {             
                                                new CaractGrupo()                                     ,                    
                                                new ControlArranque()                                     ,                    
                                                new DatosPresup()                                     ,                    
                                                new ListaArranques()                                     ,                    
                                                new ListaCurvas()                                     ,                    
                                                new ListaTabla()                                     ,                    
                                                new ListaPol()                                     ,                    
                                                new ListaTags()                                     ,                    
                                                new DatosPestanas()                                     ,                    
                                                new ListaCorrHumedad()                                     ,                    
                                                new ListaCorrPostComb()                                                                          
                                                     };
                // Stored after the scalar index. The child getters below use only this value,
                // never the scalar index.
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

            }
            
            /**
             * Exchange name Presup, false for bRepeatable and true for bMandatory. The arranger is
             * installed only after both definition arrays have been appended by the delegated
             * constructor.
             */
            public Presup()
            {
                this("Presup", false, true);                    
                writeArranger(new StructureArrangerNudeImpl2(this));
            }
            
                                                                    /**
                                                                     * Offset 0 is CaractGrupo, the first entry of the
                                                                     * child array. readInstance(0) suits it because
                                                                     * CaractGrupo passes false for bRepeatable.
                                                                     */
                                                                    public CaractGrupo getCaractGrupo() throws InvalidRequest
                {            
                   return (CaractGrupo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
                }
                
                /**
                 * Returns false when the child is null or when reading it throws InvalidRequest;
                 * other exceptions pass through.
                 */
                public boolean existsCaractGrupo()
                {
                    try
                    {
                        return getCaractGrupo() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 1 is ControlArranque. Example: with a child
                                                             * start index of 4, this reads complex definition 5.
                                                             */
                                                            public ControlArranque getControlArranque() throws InvalidRequest
                {            
                   return (ControlArranque) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
                }
                
                /**
                 * Same null-or-InvalidRequest rule as existsCaractGrupo, applied to offset 1.
                 */
                public boolean existsControlArranque()
                {
                    try
                    {
                        return getControlArranque() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 2 is DatosPresup, the child that mixes
                                                             * three Double and five Boolean scalars.
                                                             */
                                                            public DatosPresup getDatosPresup() throws InvalidRequest
                {            
                   return (DatosPresup) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
                }
                
                /**
                 * False for a null child or an InvalidRequest while reading offset 2.
                 */
                public boolean existsDatosPresup()
                {
                    try
                    {
                        return getDatosPresup() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 3 returns the ListaArranques container
                                                             * itself. Its Tipo items are then reached through
                                                             * getTipoCount and getTipo on that container.
                                                             */
                                                            public ListaArranques getListaArranques() throws InvalidRequest
                {            
                   return (ListaArranques) readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
                }
                
                /**
                 * Tests only the container, so it can return true while the container holds zero
                 * Tipo items. ListaArranques.existsTipo answers that second question.
                 */
                public boolean existsListaArranques()
                {
                    try
                    {
                        return getListaArranques() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 4 is the ListaCurvas container; its Curva
                                                             * items are read by position from it.
                                                             */
                                                            public ListaCurvas getListaCurvas() throws InvalidRequest
                {            
                   return (ListaCurvas) readFinalStructureForRead(nInitialComplexDefinition + 4).readInstance(0);
                }
                
                /**
                 * True for a present container even when it holds no Curva items.
                 */
                public boolean existsListaCurvas()
                {
                    try
                    {
                        return getListaCurvas() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 5 is ListaTabla, which keeps two separate
                                                             * position-indexed lists, Cabecera and Coef.
                                                             */
                                                            public ListaTabla getListaTabla() throws InvalidRequest
                {            
                   return (ListaTabla) readFinalStructureForRead(nInitialComplexDefinition + 5).readInstance(0);
                }
                
                /**
                 * Checks only that the ListaTabla container can be read and is non-null, not
                 * whether either of its lists has items.
                 */
                public boolean existsListaTabla()
                {
                    try
                    {
                        return getListaTabla() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 6 is ListaPol. Its Coef items are
                                                             * ListaPol's own nested Coef type, not the Coef
                                                             * nested in ListaTabla.
                                                             */
                                                            public ListaPol getListaPol() throws InvalidRequest
                {            
                   return (ListaPol) readFinalStructureForRead(nInitialComplexDefinition + 6).readInstance(0);
                }
                
                /**
                 * Same rule as the other container checks: a present but empty ListaPol still
                 * yields true.
                 */
                public boolean existsListaPol()
                {
                    try
                    {
                        return getListaPol() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 7 is the ListaTags container of Tag items.
                                                             */
                                                            public ListaTags getListaTags() throws InvalidRequest
                {            
                   return (ListaTags) readFinalStructureForRead(nInitialComplexDefinition + 7).readInstance(0);
                }
                
                /**
                 * Returns false for a null container or InvalidRequest; item count is not
                 * consulted.
                 */
                public boolean existsListaTags()
                {
                    try
                    {
                        return getListaTags() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 8 is DatosPestanas, the container of
                                                             * Pestana items.
                                                             */
                                                            public DatosPestanas getDatosPestanas() throws InvalidRequest
                {            
                   return (DatosPestanas) readFinalStructureForRead(nInitialComplexDefinition + 8).readInstance(0);
                }
                
                /**
                 * A readable, non-null DatosPestanas yields true regardless of how many Pestana
                 * items it has.
                 */
                public boolean existsDatosPestanas()
                {
                    try
                    {
                        return getDatosPestanas() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 9 is ListaCorrHumedad, which carries
                                                             * seventeen scalars of its own as well as a
                                                             * Correccion list.
                                                             */
                                                            public ListaCorrHumedad getListaCorrHumedad() throws InvalidRequest
                {            
                   return (ListaCorrHumedad) readFinalStructureForRead(nInitialComplexDefinition + 9).readInstance(0);
                }
                
                /**
                 * Tests the container at offset 9 only; its scalars and Correccion items have
                 * their own exists methods.
                 */
                public boolean existsListaCorrHumedad()
                {
                    try
                    {
                        return getListaCorrHumedad() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                                            /**
                                                             * Offset 10 is the last child. A new child appended
                                                             * after ListaCorrPostComb in the constructor would
                                                             * take offset 11 without shifting any existing
                                                             * getter.
                                                             */
                                                            public ListaCorrPostComb getListaCorrPostComb() throws InvalidRequest
                {            
                   return (ListaCorrPostComb) readFinalStructureForRead(nInitialComplexDefinition + 10).readInstance(0);
                }
                
                /**
                 * False for a null container or InvalidRequest at offset 10.
                 */
                public boolean existsListaCorrPostComb()
                {
                    try
                    {
                        return getListaCorrPostComb() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                                                     
                                
                
               
                /**
                 * Slot 0 is id_pafu_presupuesto; the value is cast to Long and unboxed to long.
                 * Every Long, Double and Boolean getter in this file passes true as the second
                 * argument to readFieldValue, while the String getters pass false.
                 */
                public long getIdPafuPresupuesto() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Returns true only if the getter completes. The value read is discarded, so a
                 * stored 0 still counts as present.
                 */
                public boolean existsIdPafuPresupuesto()
                {
                    try
                    {
                        getIdPafuPresupuesto();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Slot 1 is optimist_lock. Several nested structures declare their own
                 * optimist_lock at slot 1 too, but each reads from its own definitions through its
                 * own start index.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * Succeeds or fails exactly as getOptimistLock does; only InvalidRequest becomes
                 * false.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Slot 2 is cod_nodo_asociado, another Long. Example: if appendSimpleDefinitions
                 * had returned 6, this would read simpleDefinitions[8].
                 */
                public long getCodNodoAsociado() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
                }
                
                /**
                 * Presence means the read at slot 2 did not throw InvalidRequest.
                 */
                public boolean existsCodNodoAsociado()
                {
                    try
                    {
                        getCodNodoAsociado();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Slot 3 holds anio as a Long, so the result is a long, not an int.
                 */
                public long getAnio() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
                }
                
                /**
                 * Only an InvalidRequest from slot 3 makes this false.
                 */
                public boolean existsAnio()
                {
                    try
                    {
                        getAnio();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Slot 4 is validado, declared with ExchangeVariable_Long, so the cast is to Long
                 * and the result is a long.
                 */
                public long getValidado() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).longValue();
                }
                
                /**
                 * True when slot 4 can be read; a stored value of 0 still counts as present.
                 */
                public boolean existsValidado()
                {
                    try
                    {
                        getValidado();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Slot 5 (carga) is Presup's only Boolean scalar, so this is its only scalar
                 * getter that casts to Boolean. Changing the definition's type would require
                 * changing this cast, or the cast throws ClassCastException.
                 */
                public boolean getCarga() throws InvalidRequest
                {
                    return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).booleanValue();
                }
                
                /**
                 * Reports presence by attempting the read; the boolean value itself is ignored, so
                 * a stored false still yields true.
                 */
                public boolean existsCarga()
                {
                    try
                    {
                        getCarga();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            
            
           /**
            * Single-instance child of Presup at offset 0, holding three Double values: minimo_tec,
            * plena_carga and pot_max. It has no child structures, so it keeps only a scalar start
            * index.
            */
           public static class CaractGrupo extends ExchangeStructure3
            {
                /**
                 * Start index returned by appendSimpleDefinitions; the getters add 0, 1 and 2 in
                 * declaration order.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Registers the three Double definitions. Their order is the contract with the
                 * getters: inserting a definition before pot_max would move it to offset 3, and
                 * getPotMax would then read the wrong entry.
                 */
                protected CaractGrupo(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Double("minimo_tec", "", true)    
                                                            ,new ExchangeVariable_Double("plena_carga", "", true)    
                                                            ,new ExchangeVariable_Double("pot_max", "", true)    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                /**
                 * Exchange name Caract_Grupo, false for both flags. The arranger is set only after
                 * the definitions exist.
                 */
                public CaractGrupo()
                {
                    this("Caract_Grupo", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is minimo_tec. The cast to Double matches its ExchangeVariable_Double
                 * definition, and the result is unboxed to double.
                 */
                public double getMinimoTec() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).doubleValue();
                }
                
                /**
                 * True when offset 0 reads without InvalidRequest; a stored 0.0 still counts as
                 * present.
                 */
                public boolean existsMinimoTec()
                {
                    try
                    {
                        getMinimoTec();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is plena_carga. Example: with a start index of 0, this reads
                 * simpleDefinitions[1].
                 */
                public double getPlenaCarga() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).doubleValue();
                }
                
                /**
                 * Presence check for plena_carga by attempting the read.
                 */
                public boolean existsPlenaCarga()
                {
                    try
                    {
                        getPlenaCarga();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is pot_max, the last of the three entries.
                 */
                public double getPotMax() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
                }
                
                /**
                 * False only if reading pot_max throws InvalidRequest.
                 */
                public boolean existsPotMax()
                {
                    try
                    {
                        getPotMax();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               

            }
            
            
           /**
            * Single-instance child of Presup at offset 1, holding five Double values: minimo,
            * pot_cont, prom_prox, prom_arr and inicio, at offsets 0 through 4. Every entry passes
            * true as its third constructor argument.
            */
           public static class ControlArranque extends ExchangeStructure3
            {
                /**
                 * Start index of the five scalars; the getters add 0 to 4.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Only scalars are appended, so there is no complex index and no child getter in
                 * this class.
                 */
                protected ControlArranque(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Double("minimo", "", true)    
                                                            ,new ExchangeVariable_Double("pot_cont", "", true)    
                                                            ,new ExchangeVariable_Double("prom_prox", "", true)    
                                                            ,new ExchangeVariable_Double("prom_arr", "", true)    
                                                            ,new ExchangeVariable_Double("inicio", "", true)    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public ControlArranque()
                {
                    // Exchange name Control_Arranque, false for both flags. This class is read
                    // through Presup's getControlArranque with readInstance(0).
                    this("Control_Arranque", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is minimo, declared as ExchangeVariable_Double, hence the Double cast.
                 */
                public double getMinimo() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).doubleValue();
                }
                
                /**
                 * Reading succeeds means present; only InvalidRequest turns into false.
                 */
                public boolean existsMinimo()
                {
                    try
                    {
                        getMinimo();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is pot_cont. Example: with a start index of 2, this reads
                 * simpleDefinitions[3].
                 */
                public double getPotCont() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).doubleValue();
                }
                
                /**
                 * Presence of pot_cont is judged by whether the read throws InvalidRequest.
                 */
                public boolean existsPotCont()
                {
                    try
                    {
                        getPotCont();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is prom_prox, the third entry in the constructor array.
                 */
                public double getPromProx() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the prom_prox read.
                 */
                public boolean existsPromProx()
                {
                    try
                    {
                        getPromProx();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is prom_arr, which follows prom_prox in the array, so swapping those
                 * two entries would swap what these two getters return.
                 */
                public double getPromArr() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * Same attempt-the-read rule as the other exists methods here.
                 */
                public boolean existsPromArr()
                {
                    try
                    {
                        getPromArr();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is inicio, the last scalar.
                 */
                public double getInicio() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * A stored 0.0 for inicio still reports true.
                 */
                public boolean existsInicio()
                {
                    try
                    {
                        getInicio();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               

            }
            
            
           /**
            * Child of Presup at offset 2, mixing three Double and five Boolean scalars. gas_pcs
            * and energia_neta use the two-argument ExchangeVariable_Double constructor; the other
            * six entries pass true as a third argument. All eight getters still pass the same true
            * flag to readFieldValue.
            */
           public static class DatosPresup extends ExchangeStructure3
            {
                /**
                 * Start index of the eight scalars; the Double getters use offsets 0 to 2 and the
                 * Boolean getters 3 to 7.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Only scalars are registered. Their order (three Doubles, then polinomio, tabla,
                 * multiplica, divide, compresor) is what the getter offsets depend on.
                 */
                protected DatosPresup(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Double("gas_pcs", "")    
                                                            ,new ExchangeVariable_Double("energia_neta", "")    
                                                            ,new ExchangeVariable_Double("pcs_pci", "", true)    
                                                            ,new ExchangeVariable_Boolean("polinomio", "", true)    
                                                            ,new ExchangeVariable_Boolean("tabla", "", true)    
                                                            ,new ExchangeVariable_Boolean("multiplica", "", true)    
                                                            ,new ExchangeVariable_Boolean("divide", "", true)    
                                                            ,new ExchangeVariable_Boolean("compresor", "", true)    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public DatosPresup()
                {
                    // Exchange name Datos_Presup, false for both flags; read from Presup at child
                    // offset 2.
                    this("Datos_Presup", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is gas_pcs, one of the two entries built without the third constructor
                 * argument. The getter treats it exactly like the others.
                 */
                public double getGasPcs() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).doubleValue();
                }
                
                /**
                 * True when gas_pcs reads without InvalidRequest.
                 */
                public boolean existsGasPcs()
                {
                    try
                    {
                        getGasPcs();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is energia_neta, the other two-argument Double definition.
                 */
                public double getEnergiaNeta() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).doubleValue();
                }
                
                /**
                 * Presence of energia_neta by attempting the read.
                 */
                public boolean existsEnergiaNeta()
                {
                    try
                    {
                        getEnergiaNeta();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is pcs_pci, the last Double before the Boolean entries begin.
                 */
                public double getPcsPci() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
                }
                
                /**
                 * Only InvalidRequest makes this false.
                 */
                public boolean existsPcsPci()
                {
                    try
                    {
                        getPcsPci();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is polinomio, the first Boolean. The cast to Boolean must match the
                 * ExchangeVariable_Boolean at that slot.
                 */
                public boolean getPolinomio() throws InvalidRequest
                {
                    return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).booleanValue();
                }
                
                /**
                 * A stored false still yields true here, because only the read is tested, not its
                 * value.
                 */
                public boolean existsPolinomio()
                {
                    try
                    {
                        getPolinomio();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is tabla. Example: with a start index of 1, this reads
                 * simpleDefinitions[5].
                 */
                public boolean getTabla() throws InvalidRequest
                {
                    return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).booleanValue();
                }
                
                /**
                 * Tests whether tabla can be read, not whether it is true.
                 */
                public boolean existsTabla()
                {
                    try
                    {
                        getTabla();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 5 is multiplica, another Boolean.
                 */
                public boolean getMultiplica() throws InvalidRequest
                {
                    return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).booleanValue();
                }
                
                /**
                 * Same rule: readable means present, whatever the boolean value.
                 */
                public boolean existsMultiplica()
                {
                    try
                    {
                        getMultiplica();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 6 is divide, declared right after multiplica.
                 */
                public boolean getDivide() throws InvalidRequest
                {
                    return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).booleanValue();
                }
                
                /**
                 * False only when the divide read throws InvalidRequest.
                 */
                public boolean existsDivide()
                {
                    try
                    {
                        getDivide();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 7 is compresor, the last of the eight scalars.
                 */
                public boolean getCompresor() throws InvalidRequest
                {
                    return ((Boolean)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).booleanValue();
                }
                
                /**
                 * Presence check for compresor by attempting the read.
                 */
                public boolean existsCompresor()
                {
                    try
                    {
                        getCompresor();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               

            }
            
                        
                
               
            /**
             * Container at Presup offset 3 with no scalars of its own. It holds one complex
             * definition, Tipo, whose instances are read by position.
             */
            public static class ListaArranques extends ExchangeStructure3
            {
                /**
                 * Start index of the single Tipo definition; the count and item getters both add
                 * 0.
                 */
                private int nInitialComplexDefinition;
                    
                
                /**
                 * Appends only the Tipo definition, so this class has no scalar index.
                 */
                protected ListaArranques(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = {             
                                                    new Tipo()                                                                          
                                                         };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

                }
                
                public ListaArranques()
                {
                    // Exchange name Lista_Arranques, false for both flags. One container instance
                    // is read by Presup, and the repeated items live inside it.
                    this("Lista_Arranques", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                                                        /**
                                                         * Number of Tipo instances held. A caller iterating
                                                         * should use positions 0 to count minus 1; for
                                                         * example, a count of 3 means positions 0, 1 and 2.
                                                         */
                                                        public int getTipoCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }
                
                /**
                 * nPos is passed straight to readInstance with no range check in this method, so
                 * handling of an out-of-range position is left to that call.
                 */
                public Tipo getTipo(int nPos) throws InvalidRequest
                {            
                   return (Tipo) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPos);
                }
                
                /**
                 * Uses the count rather than getTipo, so an empty list gives false without reading
                 * any instance.
                 */
                public boolean existsTipo()
                {
                    try
                    {
                        return getTipoCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                     
                
                                                
                        

               
            /**
             * Repeated item of ListaArranques; it passes true for bRepeatable. It has eleven
             * scalars: two Long ids, the String tipo_arranque, and eight Double values. Only the
             * two Long entries pass true as a third constructor argument.
             */
            public static class Tipo extends ExchangeStructure3
            {
                /**
                 * Start index of Tipo's eleven scalars; the getters add 0 to 10.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Registers the scalars. Their order (id_tipo, optimist_lock, tipo_arranque, then
                 * the eight Doubles) fixes every getter offset below.
                 */
                protected Tipo(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_tipo", "", true)    
                                                            ,new ExchangeVariable_Long("optimist_lock", "", true)    
                                                            ,new ExchangeVariable_String("tipo_arranque", "")    
                                                            ,new ExchangeVariable_Double("pcs_sin", "")    
                                                            ,new ExchangeVariable_Double("ener_neta_sin", "")    
                                                            ,new ExchangeVariable_Double("pcs_con", "")    
                                                            ,new ExchangeVariable_Double("ener_neta_con", "")    
                                                            ,new ExchangeVariable_Double("lim_inf_horas", "")    
                                                            ,new ExchangeVariable_Double("lim_inf_temp", "")    
                                                            ,new ExchangeVariable_Double("lim_sup_horas", "")    
                                                            ,new ExchangeVariable_Double("lim_sup_temp", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Tipo()
                {
                    // Exchange name tipo with true for bRepeatable, which is why ListaArranques
                    // reads it through a count and a position.
                    this("tipo", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_tipo, a Long unboxed to long.
                 */
                public long getIdTipo() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * True when id_tipo can be read; the value is discarded.
                 */
                public boolean existsIdTipo()
                {
                    try
                    {
                        getIdTipo();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is this item's own optimist_lock, separate from Presup's, because it
                 * indexes Tipo's own start index.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * Presence of this item's optimist_lock.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Unlike the numeric getters, this casts to String without unboxing, so a null
                 * value reaches the caller as null. It passes false as the second argument.
                 */
                public String getTipoArranque() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                }
                
                /**
                 * Also checks for null, so a readable but null tipo_arranque counts as absent.
                 */
                public boolean existsTipoArranque()
                {
                    try
                    {
                        return getTipoArranque() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is pcs_sin, the first of the eight Double scalars.
                 */
                public double getPcsSin() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the pcs_sin read.
                 */
                public boolean existsPcsSin()
                {
                    try
                    {
                        getPcsSin();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is ener_neta_sin. Example: with a start index of 0, this reads
                 * simpleDefinitions[4].
                 */
                public double getEnerNetaSin() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Readable means present, even when the value is 0.0.
                 */
                public boolean existsEnerNetaSin()
                {
                    try
                    {
                        getEnerNetaSin();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 5 is pcs_con; it pairs by name with pcs_sin at offset 3.
                 */
                public double getPcsCon() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Presence of pcs_con by attempting the read.
                 */
                public boolean existsPcsCon()
                {
                    try
                    {
                        getPcsCon();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 6 is ener_neta_con, two slots after ener_neta_sin.
                 */
                public double getEnerNetaCon() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Only InvalidRequest makes this false.
                 */
                public boolean existsEnerNetaCon()
                {
                    try
                    {
                        getEnerNetaCon();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 7 is lim_inf_horas, the first of four limit values at offsets 7 to 10.
                 */
                public double getLimInfHoras() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * Presence check for lim_inf_horas.
                 */
                public boolean existsLimInfHoras()
                {
                    try
                    {
                        getLimInfHoras();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 8 is lim_inf_temp.
                 */
                public double getLimInfTemp() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * False only if reading lim_inf_temp throws InvalidRequest.
                 */
                public boolean existsLimInfTemp()
                {
                    try
                    {
                        getLimInfTemp();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 9 is lim_sup_horas.
                 */
                public double getLimSupHoras() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).doubleValue();
                }
                
                /**
                 * Tests only that lim_sup_horas can be read.
                 */
                public boolean existsLimSupHoras()
                {
                    try
                    {
                        getLimSupHoras();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 10 is lim_sup_temp, the last scalar; a new definition appended after it
                 * would take offset 11.
                 */
                public double getLimSupTemp() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).doubleValue();
                }
                
                /**
                 * Presence of lim_sup_temp by attempting the read.
                 */
                public boolean existsLimSupTemp()
                {
                    try
                    {
                        getLimSupTemp();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
                        

            }
                        
                
               
            /**
             * Container at Presup offset 4 with no scalars; it holds one complex definition,
             * Curva, read by position.
             */
            public static class ListaCurvas extends ExchangeStructure3
            {
                /**
                 * Start index of the Curva definition; the count and item getters both add 0.
                 */
                private int nInitialComplexDefinition;
                    
                
                /**
                 * Appends only the Curva definition, so no scalar index is kept.
                 */
                protected ListaCurvas(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = {             
                                                    new Curva()                                                                          
                                                         };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

                }
                
                public ListaCurvas()
                {
                    // Exchange name Lista_Curvas, false for both flags.
                    this("Lista_Curvas", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                                                        /**
                                                         * Number of Curva items. Example: a count of 2
                                                         * allows getCurva(0) and getCurva(1).
                                                         */
                                                        public int getCurvaCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }
                
                /**
                 * Passes nPos to readInstance unchanged; any range handling happens inside that
                 * call.
                 */
                public Curva getCurva(int nPos) throws InvalidRequest
                {            
                   return (Curva) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPos);
                }
                
                /**
                 * Returns true only when at least one Curva exists, which is stricter than
                 * Presup.existsListaCurvas.
                 */
                public boolean existsCurva()
                {
                    try
                    {
                        return getCurvaCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                     
                
                                                
                        

               
            /**
             * Repeated item of ListaCurvas with eight scalars: Long id_curva and optimist_lock
             * (both passing true as third argument), String descripcion, Long num_curva, Doubles
             * columna_a to columna_c, and Long num_pestana.
             */
            public static class Curva extends ExchangeStructure3
            {
                /**
                 * Start index of Curva's eight scalars; the getters add 0 to 7.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * The order here (ids, descripcion, num_curva, three columns, num_pestana) is what
                 * the getter offsets below assume.
                 */
                protected Curva(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_curva", "", true)    
                                                            ,new ExchangeVariable_Long("optimist_lock", "", true)    
                                                            ,new ExchangeVariable_String("descripcion", "")    
                                                            ,new ExchangeVariable_Long("num_curva", "")    
                                                            ,new ExchangeVariable_Double("columna_a", "")    
                                                            ,new ExchangeVariable_Double("columna_b", "")    
                                                            ,new ExchangeVariable_Double("columna_c", "")    
                                                            ,new ExchangeVariable_Long("num_pestana", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Curva()
                {
                    // Exchange name curva with true for bRepeatable, so it is reached through
                    // ListaCurvas's count and position.
                    this("curva", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_curva, cast to Long and unboxed.
                 */
                public long getIdCurva() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * True when id_curva reads without InvalidRequest.
                 */
                public boolean existsIdCurva()
                {
                    try
                    {
                        getIdCurva();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is Curva's own optimist_lock, read through Curva's own start index.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * Presence of optimist_lock for this curva item.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is descripcion, returned as a String that may be null; the second
                 * argument is false, as in every String getter here.
                 */
                public String getDescripcion() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                }
                
                /**
                 * Treats a null descripcion as absent, unlike the numeric exists methods, which
                 * ignore the value.
                 */
                public boolean existsDescripcion()
                {
                    try
                    {
                        return getDescripcion() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is num_curva, a Long even though the neighbouring columns are Doubles.
                 */
                public long getNumCurva() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
                }
                
                /**
                 * Presence of num_curva by attempting the read.
                 */
                public boolean existsNumCurva()
                {
                    try
                    {
                        getNumCurva();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is columna_a. Example: with a start index of 0, this reads
                 * simpleDefinitions[4].
                 */
                public double getColumnaA() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the columna_a read.
                 */
                public boolean existsColumnaA()
                {
                    try
                    {
                        getColumnaA();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 5 is columna_b.
                 */
                public double getColumnaB() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Readable means present, even for 0.0.
                 */
                public boolean existsColumnaB()
                {
                    try
                    {
                        getColumnaB();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 6 is columna_c, the last of the three Double columns.
                 */
                public double getColumnaC() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Presence check for columna_c.
                 */
                public boolean existsColumnaC()
                {
                    try
                    {
                        getColumnaC();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 7 is num_pestana, a Long. Cabecera, both Coef classes and Pestana each
                 * declare a num_pestana of their own.
                 */
                public long getNumPestana() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).longValue();
                }
                
                /**
                 * True when num_pestana can be read.
                 */
                public boolean existsNumPestana()
                {
                    try
                    {
                        getNumPestana();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
                        

            }
                        
                
               
            /**
             * Container at Presup offset 5 holding two complex definitions, Cabecera and
             * ListaTabla's own Coef. They are appended in that order, so Cabecera is read at
             * offset 0 and Coef at offset 1, each with its own count.
             */
            public static class ListaTabla extends ExchangeStructure3
            {
                /**
                 * Start index of the two definitions. Cabecera uses +0 and Coef uses +1, so
                 * swapping them in the array would swap what the two getter families return.
                 */
                private int nInitialComplexDefinition;
                    
                
                /**
                 * Appends Cabecera and Coef together in one array, so they take consecutive
                 * positions from the returned index.
                 */
                protected ListaTabla(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = {             
                                                    new Cabecera()                                     ,                    
                                                    new Coef()                                                                          
                                                         };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

                }
                
                public ListaTabla()
                {
                    // Exchange name Lista_Tabla, false for both flags.
                    this("Lista_Tabla", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                                                        /**
                                                         * Number of Cabecera items, independent of the Coef
                                                         * count.
                                                         */
                                                        public int getCabeceraCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }
                
                /**
                 * Reads the Cabecera at nPos from definition offset 0; valid positions run from 0
                 * to getCabeceraCount minus 1.
                 */
                public Cabecera getCabecera(int nPos) throws InvalidRequest
                {            
                   return (Cabecera) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPos);
                }
                
                /**
                 * True when at least one Cabecera exists; an empty Coef list does not affect it.
                 */
                public boolean existsCabecera()
                {
                    try
                    {
                        return getCabeceraCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                 
                
                                                         /**
                                                          * Number of Coef items at definition offset 1.
                                                          * Example: 4 Coef items with 1 Cabecera gives
                                                          * getCoefCount 4 and getCabeceraCount 1.
                                                          */
                                                         public int getCoefCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
                }
                
                /**
                 * Reads ListaTabla's Coef at nPos. The cast is to the Coef nested in ListaTabla,
                 * the one with the coeficiente value.
                 */
                public Coef getCoef(int nPos) throws InvalidRequest
                {            
                   return (Coef) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(nPos);
                }
                
                /**
                 * True when at least one Coef exists in this table container.
                 */
                public boolean existsCoef()
                {
                    try
                    {
                        return getCoefCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                     
                
                                                
                        

               
            /**
             * Repeated item of ListaTabla with ten scalars, none passing a third constructor
             * argument. It has Long id_presup_coef_cab and optimist_lock, String coeff, Doubles
             * uno to seis at offsets 3 to 8, and Long num_pestana at offset 9.
             */
            public static class Cabecera extends ExchangeStructure3
            {
                /**
                 * Start index of Cabecera's ten scalars; the getters add 0 to 9.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Order fixes the offsets. uno to seis sit at the same offsets 3 to 8 as in
                 * ListaTabla's Coef, but each class reads its own definitions.
                 */
                protected Cabecera(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_presup_coef_cab", "")    
                                                            ,new ExchangeVariable_Long("optimist_lock", "")    
                                                            ,new ExchangeVariable_String("coeff", "")    
                                                            ,new ExchangeVariable_Double("uno", "")    
                                                            ,new ExchangeVariable_Double("dos", "")    
                                                            ,new ExchangeVariable_Double("tres", "")    
                                                            ,new ExchangeVariable_Double("cuatro", "")    
                                                            ,new ExchangeVariable_Double("cinco", "")    
                                                            ,new ExchangeVariable_Double("seis", "")    
                                                            ,new ExchangeVariable_Long("num_pestana", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Cabecera()
                {
                    // Exchange name cabecera with true for bRepeatable.
                    this("cabecera", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_presup_coef_cab, a Long unboxed to long.
                 */
                public long getIdPresupCoefCab() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * True when the id reads without InvalidRequest.
                 */
                public boolean existsIdPresupCoefCab()
                {
                    try
                    {
                        getIdPresupCoefCab();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is this item's optimist_lock.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * Presence of this item's optimist_lock.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is coeff, a String here. The matching slot in ListaTabla's Coef is
                 * coeficiente, a Double, so the two item types differ at this offset.
                 */
                public String getCoeff() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                }
                
                /**
                 * Null counts as absent, as in every String exists method in this file.
                 */
                public boolean existsCoeff()
                {
                    try
                    {
                        return getCoeff() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is uno. Example: with a start index of 0, this reads
                 * simpleDefinitions[3].
                 */
                public double getUno() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the uno read.
                 */
                public boolean existsUno()
                {
                    try
                    {
                        getUno();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is dos.
                 */
                public double getDos() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Presence of dos by attempting the read.
                 */
                public boolean existsDos()
                {
                    try
                    {
                        getDos();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 5 is tres.
                 */
                public double getTres() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Readable means present, whatever the value.
                 */
                public boolean existsTres()
                {
                    try
                    {
                        getTres();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 6 is cuatro.
                 */
                public double getCuatro() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Presence of cuatro.
                 */
                public boolean existsCuatro()
                {
                    try
                    {
                        getCuatro();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 7 is cinco.
                 */
                public double getCinco() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * False only if reading cinco throws InvalidRequest.
                 */
                public boolean existsCinco()
                {
                    try
                    {
                        getCinco();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 8 is seis, the last of the six numbered Doubles.
                 */
                public double getSeis() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * Presence of seis.
                 */
                public boolean existsSeis()
                {
                    try
                    {
                        getSeis();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 9 is num_pestana, a Long that follows the six Doubles.
                 */
                public long getNumPestana() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
                }
                
                /**
                 * True when num_pestana can be read.
                 */
                public boolean existsNumPestana()
                {
                    try
                    {
                        getNumPestana();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
                        

            
               
            /**
             * ListaTabla's repeated Coef item with ten scalars. The two Long ids pass true as a
             * third argument; the rest are Double coeficiente, uno to seis, and Long num_pestana.
             * It shares its simple name and exchange name with ListaPol's Coef, but the two are
             * distinct nested types.
             */
            public static class Coef extends ExchangeStructure3
            {
                /**
                 * Start index of the ten scalars; the getters add 0 to 9.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Order fixes offsets: ids at 0 and 1, coeficiente at 2, uno to seis at 3 to 8,
                 * num_pestana at 9.
                 */
                protected Coef(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_coef", "", true)    
                                                            ,new ExchangeVariable_Long("optimist_lock", "", true)    
                                                            ,new ExchangeVariable_Double("coeficiente", "")    
                                                            ,new ExchangeVariable_Double("uno", "")    
                                                            ,new ExchangeVariable_Double("dos", "")    
                                                            ,new ExchangeVariable_Double("tres", "")    
                                                            ,new ExchangeVariable_Double("cuatro", "")    
                                                            ,new ExchangeVariable_Double("cinco", "")    
                                                            ,new ExchangeVariable_Double("seis", "")    
                                                            ,new ExchangeVariable_Long("num_pestana", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Coef()
                {
                    // Exchange name coef with true for bRepeatable; ListaPol's Coef uses the same
                    // name, so the two are told apart only by their enclosing container.
                    this("coef", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_coef, a Long.
                 */
                public long getIdCoef() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Presence of id_coef by attempting the read.
                 */
                public boolean existsIdCoef()
                {
                    try
                    {
                        getIdCoef();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is this coef item's optimist_lock.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * True when optimist_lock can be read.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is coeficiente, a Double, whereas Cabecera holds a String coeff at the
                 * same offset.
                 */
                public double getCoeficiente() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
                }
                
                /**
                 * A stored 0.0 still counts as present.
                 */
                public boolean existsCoeficiente()
                {
                    try
                    {
                        getCoeficiente();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is uno. Example: with a start index of 5, this reads
                 * simpleDefinitions[8].
                 */
                public double getUno() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the uno read.
                 */
                public boolean existsUno()
                {
                    try
                    {
                        getUno();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is dos.
                 */
                public double getDos() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Presence of dos.
                 */
                public boolean existsDos()
                {
                    try
                    {
                        getDos();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 5 is tres.
                 */
                public double getTres() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsTres()
                {
                    try
                    {
                        getTres();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 6 is cuatro.
                 */
                public double getCuatro() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Presence of cuatro.
                 */
                public boolean existsCuatro()
                {
                    try
                    {
                        getCuatro();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 7 is cinco.
                 */
                public double getCinco() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * False only if reading cinco throws InvalidRequest.
                 */
                public boolean existsCinco()
                {
                    try
                    {
                        getCinco();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 8 is seis.
                 */
                public double getSeis() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * Presence of seis.
                 */
                public boolean existsSeis()
                {
                    try
                    {
                        getSeis();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 9 is num_pestana, the last scalar.
                 */
                public long getNumPestana() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
                }
                
                /**
                 * True when num_pestana can be read.
                 */
                public boolean existsNumPestana()
                {
                    try
                    {
                        getNumPestana();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
            

            }
                        
                
               
            /**
             * Container at Presup offset 6 with no scalars. Its one complex definition resolves to
             * the Coef declared inside ListaPol, because that nested type is the one in scope
             * here.
             */
            public static class ListaPol extends ExchangeStructure3
            {
                /**
                 * Start index of the Coef definition; the count and item getters both add 0.
                 */
                private int nInitialComplexDefinition;
                    
                
                /**
                 * Appends a single ListaPol.Coef definition; no scalar index is kept.
                 */
                protected ListaPol(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = {             
                                                    new Coef()                                                                          
                                                         };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

                }
                
                public ListaPol()
                {
                    // Exchange name Lista_Pol, false for both flags.
                    this("Lista_Pol", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                                                        /**
                                                         * Number of ListaPol.Coef items. Example: a count of
                                                         * 3 allows getCoef(0) to getCoef(2).
                                                         */
                                                        public int getCoefCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }
                
                /**
                 * The cast targets ListaPol's Coef, the one with porcentaje and x5 to x0, not
                 * ListaTabla's Coef.
                 */
                public Coef getCoef(int nPos) throws InvalidRequest
                {            
                   return (Coef) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPos);
                }
                
                /**
                 * True only when at least one item exists.
                 */
                public boolean existsCoef()
                {
                    try
                    {
                        return getCoefCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                     
                
                                                
                        

               
            /**
             * ListaPol's repeated item with ten scalars: Long id_coef and optimist_lock (third
             * argument true), Double porcentaje, Doubles x5 down to x0 in descending order, and
             * Long num_pestana.
             */
            public static class Coef extends ExchangeStructure3
            {
                /**
                 * Start index of the ten scalars; the getters add 0 to 9.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * The xK entries are declared from x5 down to x0, so the offset of xK is 8 minus
                 * K. For example, x5 is at 3 and x0 is at 8.
                 */
                protected Coef(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_coef", "", true)    
                                                            ,new ExchangeVariable_Long("optimist_lock", "", true)    
                                                            ,new ExchangeVariable_Double("porcentaje", "")    
                                                            ,new ExchangeVariable_Double("x5", "")    
                                                            ,new ExchangeVariable_Double("x4", "")    
                                                            ,new ExchangeVariable_Double("x3", "")    
                                                            ,new ExchangeVariable_Double("x2", "")    
                                                            ,new ExchangeVariable_Double("x1", "")    
                                                            ,new ExchangeVariable_Double("x0", "")    
                                                            ,new ExchangeVariable_Long("num_pestana", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Coef()
                {
                    // Exchange name coef with true for bRepeatable, the same name as ListaTabla's
                    // Coef.
                    this("coef", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_coef, cast to Long.
                 */
                public long getIdCoef() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Presence of id_coef by attempting the read.
                 */
                public boolean existsIdCoef()
                {
                    try
                    {
                        getIdCoef();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is this item's optimist_lock.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * True when optimist_lock can be read.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is porcentaje, the Double that takes the place ListaTabla's Coef gives
                 * to coeficiente.
                 */
                public double getPorcentaje() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
                }
                
                /**
                 * A stored 0.0 for porcentaje still reports true.
                 */
                public boolean existsPorcentaje()
                {
                    try
                    {
                        getPorcentaje();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is x5: 8 minus 5 gives 3.
                 */
                public double getX5() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the x5 read.
                 */
                public boolean existsX5()
                {
                    try
                    {
                        getX5();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is x4: 8 minus 4 gives 4.
                 */
                public double getX4() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Presence of x4.
                 */
                public boolean existsX4()
                {
                    try
                    {
                        getX4();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 5 is x3: 8 minus 3 gives 5.
                 */
                public double getX3() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsX3()
                {
                    try
                    {
                        getX3();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 6 is x2: 8 minus 2 gives 6.
                 */
                public double getX2() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Presence of x2.
                 */
                public boolean existsX2()
                {
                    try
                    {
                        getX2();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 7 is x1: 8 minus 1 gives 7.
                 */
                public double getX1() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * False only if reading x1 throws InvalidRequest.
                 */
                public boolean existsX1()
                {
                    try
                    {
                        getX1();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 8 is x0, the last of the descending terms: 8 minus 0 gives 8.
                 */
                public double getX0() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * Presence of x0.
                 */
                public boolean existsX0()
                {
                    try
                    {
                        getX0();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 9 is num_pestana, placed after all six xK values.
                 */
                public long getNumPestana() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue();
                }
                
                /**
                 * True when num_pestana can be read.
                 */
                public boolean existsNumPestana()
                {
                    try
                    {
                        getNumPestana();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
                        

            }
                        
                
               
            /**
             * Container at Presup offset 7 with no scalars; it holds one complex definition, Tag,
             * read by position.
             */
            public static class ListaTags extends ExchangeStructure3
            {
                /**
                 * Start index of the Tag definition; the count and item getters both add 0.
                 */
                private int nInitialComplexDefinition;
                    
                
                /**
                 * Appends only the Tag definition.
                 */
                protected ListaTags(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = {             
                                                    new Tag()                                                                          
                                                         };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

                }
                
                public ListaTags()
                {
                    // Exchange name Lista_Tags, false for both flags.
                    this("Lista_Tags", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                                                        /**
                                                         * Number of Tag items. Example: a count of 1 allows
                                                         * only getTag(0).
                                                         */
                                                        public int getTagCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }
                
                /**
                 * nPos goes to readInstance unchanged; this method does no range check.
                 */
                public Tag getTag(int nPos) throws InvalidRequest
                {            
                   return (Tag) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPos);
                }
                
                /**
                 * True only when at least one Tag exists.
                 */
                public boolean existsTag()
                {
                    try
                    {
                        return getTagCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                     
                
                                                
                        

               
            /**
             * Repeated item of ListaTags with seven scalars: two Long ids that pass true as a
             * third argument, and five String values: descripcion, valor_on, valor_off,
             * des_valores and cod_tag. It is the only item type here whose non-id values are all
             * Strings.
             */
            public static class Tag extends ExchangeStructure3
            {
                /**
                 * Start index of the seven scalars; the getters add 0 to 6.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Order fixes offsets: ids at 0 and 1, then the five Strings at 2 to 6.
                 */
                protected Tag(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_tag", "", true)    
                                                            ,new ExchangeVariable_Long("optimist_lock", "", true)    
                                                            ,new ExchangeVariable_String("descripcion", "")    
                                                            ,new ExchangeVariable_String("valor_on", "")    
                                                            ,new ExchangeVariable_String("valor_off", "")    
                                                            ,new ExchangeVariable_String("des_valores", "")    
                                                            ,new ExchangeVariable_String("cod_tag", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Tag()
                {
                    // Exchange name tag with true for bRepeatable.
                    this("tag", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_tag, a Long unboxed to long.
                 */
                public long getIdTag() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Presence of id_tag by attempting the read.
                 */
                public boolean existsIdTag()
                {
                    try
                    {
                        getIdTag();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is this tag item's optimist_lock.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * True when optimist_lock can be read.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is descripcion, returned as a possibly null String, read with false as
                 * the second argument.
                 */
                public String getDescripcion() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                }
                
                /**
                 * Null counts as absent.
                 */
                public boolean existsDescripcion()
                {
                    try
                    {
                        return getDescripcion() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is valor_on, a String.
                 */
                public String getValorOn() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
                }
                
                /**
                 * False for null or for InvalidRequest.
                 */
                public boolean existsValorOn()
                {
                    try
                    {
                        return getValorOn() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is valor_off, declared right after valor_on.
                 */
                public String getValorOff() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
                }
                
                /**
                 * Null or an InvalidRequest both give false.
                 */
                public boolean existsValorOff()
                {
                    try
                    {
                        return getValorOff() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 5 is des_valores. Example: with a start index of 0, this reads
                 * simpleDefinitions[5].
                 */
                public String getDesValores() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
                }
                
                /**
                 * Presence requires a non-null des_valores.
                 */
                public boolean existsDesValores()
                {
                    try
                    {
                        return getDesValores() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 6 is cod_tag, the last scalar.
                 */
                public String getCodTag() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
                }
                
                /**
                 * Null cod_tag is reported as absent.
                 */
                public boolean existsCodTag()
                {
                    try
                    {
                        return getCodTag() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
                        

            }
                        
                
               
            /**
             * Container at Presup offset 8 with no scalars; it holds one complex definition,
             * Pestana, read by position.
             */
            public static class DatosPestanas extends ExchangeStructure3
            {
                /**
                 * Start index of the Pestana definition; the count and item getters both add 0.
                 */
                private int nInitialComplexDefinition;
                    
                
                /**
                 * Appends only the Pestana definition.
                 */
                protected DatosPestanas(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeStructure[] complexDefinitions = {             
                                                    new Pestana()                                                                          
                                                         };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

                }
                
                public DatosPestanas()
                {
                    // Exchange name Datos_Pestanas, false for both flags.
                    this("Datos_Pestanas", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                                                        /**
                                                         * Number of Pestana items; positions 0 to count
                                                         * minus 1 are the ones to read.
                                                         */
                                                        public int getPestanaCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }
                
                /**
                 * Passes nPos straight to readInstance.
                 */
                public Pestana getPestana(int nPos) throws InvalidRequest
                {            
                   return (Pestana) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPos);
                }
                
                /**
                 * True only when at least one Pestana exists.
                 */
                public boolean existsPestana()
                {
                    try
                    {
                        return getPestanaCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                     
                
                                                
                        

               
            /**
             * Repeated item of DatosPestanas with nine scalars, none passing a third constructor
             * argument. It has Long id_presup_pestana, optimist_lock and num_pestana, followed by
             * six Doubles from gas_pcs to eficiencia.
             */
            public static class Pestana extends ExchangeStructure3
            {
                /**
                 * Start index of the nine scalars; the getters add 0 to 8.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Here num_pestana sits at offset 2, not last as in Curva, Cabecera and both Coef
                 * classes, so its getter uses +2.
                 */
                protected Pestana(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_presup_pestana", "")    
                                                            ,new ExchangeVariable_Long("optimist_lock", "")    
                                                            ,new ExchangeVariable_Long("num_pestana", "")    
                                                            ,new ExchangeVariable_Double("gas_pcs", "")    
                                                            ,new ExchangeVariable_Double("energia_neta", "")    
                                                            ,new ExchangeVariable_Double("minimo_tec", "")    
                                                            ,new ExchangeVariable_Double("plena_carga", "")    
                                                            ,new ExchangeVariable_Double("pot_maxima", "")    
                                                            ,new ExchangeVariable_Double("eficiencia", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Pestana()
                {
                    // Exchange name pestana with true for bRepeatable.
                    this("pestana", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_presup_pestana, a Long.
                 */
                public long getIdPresupPestana() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Presence of id_presup_pestana by attempting the read.
                 */
                public boolean existsIdPresupPestana()
                {
                    try
                    {
                        getIdPresupPestana();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is this item's optimist_lock.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * True when optimist_lock can be read.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is num_pestana, read as Long.
                 */
                public long getNumPestana() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).longValue();
                }
                
                /**
                 * Presence of num_pestana.
                 */
                public boolean existsNumPestana()
                {
                    try
                    {
                        getNumPestana();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is gas_pcs. It shares its name with the DatosPresup scalar, but this
                 * one belongs to each Pestana item.
                 */
                public double getGasPcs() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the gas_pcs read.
                 */
                public boolean existsGasPcs()
                {
                    try
                    {
                        getGasPcs();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 4 is energia_neta.
                 */
                public double getEnergiaNeta() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Readable means present, even for 0.0.
                 */
                public boolean existsEnergiaNeta()
                {
                    try
                    {
                        getEnergiaNeta();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 5 is minimo_tec, the same name as the first scalar of CaractGrupo.
                 */
                public double getMinimoTec() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Presence of minimo_tec.
                 */
                public boolean existsMinimoTec()
                {
                    try
                    {
                        getMinimoTec();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 6 is plena_carga.
                 */
                public double getPlenaCarga() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * True when plena_carga reads without InvalidRequest.
                 */
                public boolean existsPlenaCarga()
                {
                    try
                    {
                        getPlenaCarga();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 7 is pot_maxima, spelled differently from CaractGrupo's pot_max.
                 */
                public double getPotMaxima() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * Presence of pot_maxima.
                 */
                public boolean existsPotMaxima()
                {
                    try
                    {
                        getPotMaxima();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 8 is eficiencia, the last scalar. Example: with a start index of 0, this
                 * reads simpleDefinitions[8].
                 */
                public double getEficiencia() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * False only if reading eficiencia throws InvalidRequest.
                 */
                public boolean existsEficiencia()
                {
                    try
                    {
                        getEficiencia();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
                        

            }
                        
                
               
            /**
             * Container at Presup offset 9 that has both its own seventeen scalars and a
             * Correccion list. It therefore keeps two start indexes, one for each kind of
             * definition.
             */
            public static class ListaCorrHumedad extends ExchangeStructure3
            {
                /**
                 * Two independent start indexes: the scalar one is used with simpleDefinitions,
                 * the complex one with readFinalStructureForRead.
                 */
                private int nInitialSimpleDefinition;private int nInitialComplexDefinition;
                    
                
                /**
                 * None of the seventeen scalars passes a third constructor argument. tbs is a
                 * String here, while the Correccion item declares tbs as a Double.
                 */
                protected ListaCorrHumedad(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_presup_corr_h_cab", "")    
                                                            ,new ExchangeVariable_Long("optimist_lock", "")    
                                                            ,new ExchangeVariable_String("tbs", "")    
                                                            ,new ExchangeVariable_Double("tbh1", "")    
                                                            ,new ExchangeVariable_Double("tbh2", "")    
                                                            ,new ExchangeVariable_Double("tbh3", "")    
                                                            ,new ExchangeVariable_Double("tbh4", "")    
                                                            ,new ExchangeVariable_Double("tbh5", "")    
                                                            ,new ExchangeVariable_Double("tbh6", "")    
                                                            ,new ExchangeVariable_Double("tbh7", "")    
                                                            ,new ExchangeVariable_Double("tbh8", "")    
                                                            ,new ExchangeVariable_Double("tbh9", "")    
                                                            ,new ExchangeVariable_Double("tbh10", "")    
                                                            ,new ExchangeVariable_Double("tbh11", "")    
                                                            ,new ExchangeVariable_Double("tbh12", "")    
                                                            ,new ExchangeVariable_Double("tbh13", "")    
                                                            ,new ExchangeVariable_Double("tbh14", "")    
                                                            };
                    // Saved before the Correccion definition is appended; the two getter families
                    // never mix the two indexes.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    // A single Correccion definition, resolved to the
                                                    // Correccion nested in ListaCorrHumedad.
                                                    ExchangeStructure[] complexDefinitions = {             
                                                    new Correccion()                                                                          
                                                         };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

                }
                
                public ListaCorrHumedad()
                {
                    // Exchange name Lista_Corr_Humedad, false for both flags.
                    this("Lista_Corr_Humedad", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                                                        /**
                                                         * Number of Correccion items held by this container.
                                                         */
                                                        public int getCorreccionCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }
                
                /**
                 * The cast targets ListaCorrHumedad's Correccion, the one with id_corr_hum.
                 */
                public Correccion getCorreccion(int nPos) throws InvalidRequest
                {            
                   return (Correccion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPos);
                }
                
                /**
                 * True only when at least one Correccion exists, independent of the container's
                 * own scalars.
                 */
                public boolean existsCorreccion()
                {
                    try
                    {
                        return getCorreccionCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                     
                
               
                /**
                 * Offset 0 of the container's scalars is id_presup_corr_h_cab, a Long.
                 */
                public long getIdPresupCorrHCab() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Presence of id_presup_corr_h_cab by attempting the read.
                 */
                public boolean existsIdPresupCorrHCab()
                {
                    try
                    {
                        getIdPresupCorrHCab();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is the container's own optimist_lock, distinct from each Correccion's.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * True when optimist_lock can be read.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is tbs, read as a String with false as the second argument. The same
                 * name at the same offset in Correccion is a Double.
                 */
                public String getTbs() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                }
                
                /**
                 * Null tbs counts as absent.
                 */
                public boolean existsTbs()
                {
                    try
                    {
                        return getTbs() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 3 is tbh1. From here on, tbhN sits at offset N plus 2.
                 */
                public double getTbh1() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the tbh1 read.
                 */
                public boolean existsTbh1()
                {
                    try
                    {
                        getTbh1();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh2 at offset 4, since 2 plus 2 gives 4.
                 */
                public double getTbh2() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh2.
                 */
                public boolean existsTbh2()
                {
                    try
                    {
                        getTbh2();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh3 at offset 5.
                 */
                public double getTbh3() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsTbh3()
                {
                    try
                    {
                        getTbh3();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh4 at offset 6.
                 */
                public double getTbh4() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh4.
                 */
                public boolean existsTbh4()
                {
                    try
                    {
                        getTbh4();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh5 at offset 7.
                 */
                public double getTbh5() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * False only if the tbh5 read throws InvalidRequest.
                 */
                public boolean existsTbh5()
                {
                    try
                    {
                        getTbh5();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh6 at offset 8.
                 */
                public double getTbh6() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh6.
                 */
                public boolean existsTbh6()
                {
                    try
                    {
                        getTbh6();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh7 at offset 9.
                 */
                public double getTbh7() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsTbh7()
                {
                    try
                    {
                        getTbh7();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh8 at offset 10.
                 */
                public double getTbh8() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh8.
                 */
                public boolean existsTbh8()
                {
                    try
                    {
                        getTbh8();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh9 at offset 11.
                 */
                public double getTbh9() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest.
                 */
                public boolean existsTbh9()
                {
                    try
                    {
                        getTbh9();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh10 at offset 12; the N plus 2 rule still holds in two-digit names.
                 */
                public double getTbh10() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh10.
                 */
                public boolean existsTbh10()
                {
                    try
                    {
                        getTbh10();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh11 at offset 13.
                 */
                public double getTbh11() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsTbh11()
                {
                    try
                    {
                        getTbh11();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh12 at offset 14.
                 */
                public double getTbh12() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh12.
                 */
                public boolean existsTbh12()
                {
                    try
                    {
                        getTbh12();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh13 at offset 15.
                 */
                public double getTbh13() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true)).doubleValue();
                }
                
                /**
                 * False only if the tbh13 read throws InvalidRequest.
                 */
                public boolean existsTbh13()
                {
                    try
                    {
                        getTbh13();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh14 at offset 16, the last of the seventeen scalars (offsets 0 to 16).
                 */
                public double getTbh14() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh14.
                 */
                public boolean existsTbh14()
                {
                    try
                    {
                        getTbh14();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                

               
            /**
             * Repeated item of ListaCorrHumedad with seventeen scalars. Long id_corr_hum and
             * optimist_lock pass true as a third argument; then come Double tbs and Doubles tbh1
             * to tbh14. ListaCorrPostComb nests a different class with the same simple name.
             */
            public static class Correccion extends ExchangeStructure3
            {
                /**
                 * Start index of the seventeen scalars; the getters add 0 to 16.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Same name layout as the container's scalars except that tbs is a Double here.
                 * tbhN again sits at offset N plus 2.
                 */
                protected Correccion(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_corr_hum", "", true)    
                                                            ,new ExchangeVariable_Long("optimist_lock", "", true)    
                                                            ,new ExchangeVariable_Double("tbs", "")    
                                                            ,new ExchangeVariable_Double("tbh1", "")    
                                                            ,new ExchangeVariable_Double("tbh2", "")    
                                                            ,new ExchangeVariable_Double("tbh3", "")    
                                                            ,new ExchangeVariable_Double("tbh4", "")    
                                                            ,new ExchangeVariable_Double("tbh5", "")    
                                                            ,new ExchangeVariable_Double("tbh6", "")    
                                                            ,new ExchangeVariable_Double("tbh7", "")    
                                                            ,new ExchangeVariable_Double("tbh8", "")    
                                                            ,new ExchangeVariable_Double("tbh9", "")    
                                                            ,new ExchangeVariable_Double("tbh10", "")    
                                                            ,new ExchangeVariable_Double("tbh11", "")    
                                                            ,new ExchangeVariable_Double("tbh12", "")    
                                                            ,new ExchangeVariable_Double("tbh13", "")    
                                                            ,new ExchangeVariable_Double("tbh14", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Correccion()
                {
                    // Exchange name correccion with true for bRepeatable; the other Correccion
                    // class uses the same exchange name.
                    this("correccion", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_corr_hum, a Long.
                 */
                public long getIdCorrHum() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Presence of id_corr_hum.
                 */
                public boolean existsIdCorrHum()
                {
                    try
                    {
                        getIdCorrHum();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is this correccion item's optimist_lock.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * True when optimist_lock can be read.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is tbs, cast to Double and unboxed, unlike the container's String tbs.
                 */
                public double getTbs() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
                }
                
                /**
                 * Only the read is tested, so a stored 0.0 still reports true.
                 */
                public boolean existsTbs()
                {
                    try
                    {
                        getTbs();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh1 at offset 3, following the N plus 2 rule.
                 */
                public double getTbh1() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest.
                 */
                public boolean existsTbh1()
                {
                    try
                    {
                        getTbh1();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh2 at offset 4.
                 */
                public double getTbh2() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh2.
                 */
                public boolean existsTbh2()
                {
                    try
                    {
                        getTbh2();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh3 at offset 5.
                 */
                public double getTbh3() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsTbh3()
                {
                    try
                    {
                        getTbh3();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh4 at offset 6.
                 */
                public double getTbh4() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh4.
                 */
                public boolean existsTbh4()
                {
                    try
                    {
                        getTbh4();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh5 at offset 7.
                 */
                public double getTbh5() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * False only if the tbh5 read throws InvalidRequest.
                 */
                public boolean existsTbh5()
                {
                    try
                    {
                        getTbh5();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh6 at offset 8.
                 */
                public double getTbh6() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh6.
                 */
                public boolean existsTbh6()
                {
                    try
                    {
                        getTbh6();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh7 at offset 9.
                 */
                public double getTbh7() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsTbh7()
                {
                    try
                    {
                        getTbh7();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh8 at offset 10.
                 */
                public double getTbh8() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh8.
                 */
                public boolean existsTbh8()
                {
                    try
                    {
                        getTbh8();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh9 at offset 11.
                 */
                public double getTbh9() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest.
                 */
                public boolean existsTbh9()
                {
                    try
                    {
                        getTbh9();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh10 at offset 12.
                 */
                public double getTbh10() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh10.
                 */
                public boolean existsTbh10()
                {
                    try
                    {
                        getTbh10();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh11 at offset 13.
                 */
                public double getTbh11() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsTbh11()
                {
                    try
                    {
                        getTbh11();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh12 at offset 14.
                 */
                public double getTbh12() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh12.
                 */
                public boolean existsTbh12()
                {
                    try
                    {
                        getTbh12();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh13 at offset 15.
                 */
                public double getTbh13() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true)).doubleValue();
                }
                
                /**
                 * False only if the tbh13 read throws InvalidRequest.
                 */
                public boolean existsTbh13()
                {
                    try
                    {
                        getTbh13();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * tbh14 at offset 16, the last scalar of this item.
                 */
                public double getTbh14() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true)).doubleValue();
                }
                
                /**
                 * Presence of tbh14.
                 */
                public boolean existsTbh14()
                {
                    try
                    {
                        getTbh14();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
                        

            }
                        
                
               
            /**
             * Container at Presup offset 10 with twenty-one scalars of its own and a Correccion
             * list. It keeps separate start indexes for the two kinds of definition.
             */
            public static class ListaCorrPostComb extends ExchangeStructure3
            {
                /**
                 * Two independent start indexes: the scalar one is used with simpleDefinitions,
                 * the complex one with readFinalStructureForRead.
                 */
                private int nInitialSimpleDefinition;private int nInitialComplexDefinition;
                    
                
                /**
                 * None of the twenty-one scalars passes a third constructor argument. fc_cen is a
                 * String here, but the Correccion item declares fc_cen as a Double.
                 */
                protected ListaCorrPostComb(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_presup_corr_c_cab", "")    
                                                            ,new ExchangeVariable_Long("optimist_lock", "")    
                                                            ,new ExchangeVariable_String("fc_cen", "")    
                                                            ,new ExchangeVariable_Double("col1", "")    
                                                            ,new ExchangeVariable_Double("col2", "")    
                                                            ,new ExchangeVariable_Double("col3", "")    
                                                            ,new ExchangeVariable_Double("col4", "")    
                                                            ,new ExchangeVariable_Double("col5", "")    
                                                            ,new ExchangeVariable_Double("col6", "")    
                                                            ,new ExchangeVariable_Double("col7", "")    
                                                            ,new ExchangeVariable_Double("col8", "")    
                                                            ,new ExchangeVariable_Double("col9", "")    
                                                            ,new ExchangeVariable_Double("col10", "")    
                                                            ,new ExchangeVariable_Double("col11", "")    
                                                            ,new ExchangeVariable_Double("col12", "")    
                                                            ,new ExchangeVariable_Double("col13", "")    
                                                            ,new ExchangeVariable_Double("col14", "")    
                                                            ,new ExchangeVariable_Double("col15", "")    
                                                            ,new ExchangeVariable_Double("col16", "")    
                                                            ,new ExchangeVariable_Double("col17", "")    
                                                            ,new ExchangeVariable_Double("col18", "")    
                                                            };
                    // Saved before the Correccion definition is appended, so each getter family
                    // has its own base.
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    // A single Correccion definition, resolved to the
                                                    // Correccion nested in ListaCorrPostComb, not the
                                                    // one in ListaCorrHumedad.
                                                    ExchangeStructure[] complexDefinitions = {             
                                                    new Correccion()                                                                          
                                                         };
                    nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions); 

                }
                
                public ListaCorrPostComb()
                {
                    // Exchange name Lista_Corr_Post_Comb, false for both flags.
                    this("Lista_Corr_Post_Comb", false, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
                                                        /**
                                                         * Number of Correccion items in this container.
                                                         */
                                                        public int getCorreccionCount() throws InvalidRequest
                {
                    return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
                }
                
                /**
                 * The cast targets ListaCorrPostComb's Correccion, the one with id_corr_com and
                 * col1 to col18.
                 */
                public Correccion getCorreccion(int nPos) throws InvalidRequest
                {            
                   return (Correccion) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nPos);
                }
                
                /**
                 * True only when at least one Correccion exists.
                 */
                public boolean existsCorreccion()
                {
                    try
                    {
                        return getCorreccionCount() > 0;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                                     
                
               
                /**
                 * Offset 0 is id_presup_corr_c_cab, a Long.
                 */
                public long getIdPresupCorrCCab() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Presence of id_presup_corr_c_cab by attempting the read.
                 */
                public boolean existsIdPresupCorrCCab()
                {
                    try
                    {
                        getIdPresupCorrCCab();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is the container's own optimist_lock.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * True when optimist_lock can be read.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is fc_cen, read as a possibly null String with false as the second
                 * argument.
                 */
                public String getFcCen() throws InvalidRequest
                {
                    return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
                }
                
                /**
                 * Null fc_cen counts as absent.
                 */
                public boolean existsFcCen()
                {
                    try
                    {
                        return getFcCen() != null;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col1 at offset 3. From here on, colN sits at offset N plus 2.
                 */
                public double getCol1() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest from the col1 read.
                 */
                public boolean existsCol1()
                {
                    try
                    {
                        getCol1();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col2 at offset 4.
                 */
                public double getCol2() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Presence of col2.
                 */
                public boolean existsCol2()
                {
                    try
                    {
                        getCol2();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col3 at offset 5.
                 */
                public double getCol3() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsCol3()
                {
                    try
                    {
                        getCol3();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col4 at offset 6.
                 */
                public double getCol4() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Presence of col4.
                 */
                public boolean existsCol4()
                {
                    try
                    {
                        getCol4();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col5 at offset 7.
                 */
                public double getCol5() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * False only if the col5 read throws InvalidRequest.
                 */
                public boolean existsCol5()
                {
                    try
                    {
                        getCol5();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col6 at offset 8.
                 */
                public double getCol6() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * Presence of col6.
                 */
                public boolean existsCol6()
                {
                    try
                    {
                        getCol6();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col7 at offset 9.
                 */
                public double getCol7() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsCol7()
                {
                    try
                    {
                        getCol7();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col8 at offset 10.
                 */
                public double getCol8() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).doubleValue();
                }
                
                /**
                 * Presence of col8.
                 */
                public boolean existsCol8()
                {
                    try
                    {
                        getCol8();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col9 at offset 11.
                 */
                public double getCol9() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest.
                 */
                public boolean existsCol9()
                {
                    try
                    {
                        getCol9();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col10 at offset 12.
                 */
                public double getCol10() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true)).doubleValue();
                }
                
                /**
                 * Presence of col10.
                 */
                public boolean existsCol10()
                {
                    try
                    {
                        getCol10();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col11 at offset 13.
                 */
                public double getCol11() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsCol11()
                {
                    try
                    {
                        getCol11();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col12 at offset 14.
                 */
                public double getCol12() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], true)).doubleValue();
                }
                
                /**
                 * Presence of col12.
                 */
                public boolean existsCol12()
                {
                    try
                    {
                        getCol12();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col13 at offset 15.
                 */
                public double getCol13() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true)).doubleValue();
                }
                
                /**
                 * False only if the col13 read throws InvalidRequest.
                 */
                public boolean existsCol13()
                {
                    try
                    {
                        getCol13();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col14 at offset 16.
                 */
                public double getCol14() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true)).doubleValue();
                }
                
                /**
                 * Presence of col14.
                 */
                public boolean existsCol14()
                {
                    try
                    {
                        getCol14();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col15 at offset 17.
                 */
                public double getCol15() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsCol15()
                {
                    try
                    {
                        getCol15();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col16 at offset 18.
                 */
                public double getCol16() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true)).doubleValue();
                }
                
                /**
                 * Presence of col16.
                 */
                public boolean existsCol16()
                {
                    try
                    {
                        getCol16();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col17 at offset 19.
                 */
                public double getCol17() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest.
                 */
                public boolean existsCol17()
                {
                    try
                    {
                        getCol17();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col18 at offset 20, the last of the twenty-one scalars (offsets 0 to 20).
                 */
                public double getCol18() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], true)).doubleValue();
                }
                
                /**
                 * Presence of col18.
                 */
                public boolean existsCol18()
                {
                    try
                    {
                        getCol18();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                

               
            /**
             * Repeated item of ListaCorrPostComb with twenty-one scalars. Long id_corr_com and
             * optimist_lock pass true as a third argument; then come Double fc_cen and Doubles
             * col1 to col18. It shares its simple name and exchange name with ListaCorrHumedad's
             * Correccion, but it is a separate type.
             */
            public static class Correccion extends ExchangeStructure3
            {
                /**
                 * Start index of the twenty-one scalars; the getters add 0 to 20.
                 */
                private int nInitialSimpleDefinition;
                    
                /**
                 * Same name layout as the container's scalars except that fc_cen is a Double. colN
                 * again sits at offset N plus 2.
                 */
                protected Correccion(String strName, boolean bRepeatable, boolean bMandatory)
                {
                    super(strName, bRepeatable, bMandatory);
                    ExchangeVariable[] simpleDefinitions =  { 
                                                             new ExchangeVariable_Long("id_corr_com", "", true)    
                                                            ,new ExchangeVariable_Long("optimist_lock", "", true)    
                                                            ,new ExchangeVariable_Double("fc_cen", "")    
                                                            ,new ExchangeVariable_Double("col1", "")    
                                                            ,new ExchangeVariable_Double("col2", "")    
                                                            ,new ExchangeVariable_Double("col3", "")    
                                                            ,new ExchangeVariable_Double("col4", "")    
                                                            ,new ExchangeVariable_Double("col5", "")    
                                                            ,new ExchangeVariable_Double("col6", "")    
                                                            ,new ExchangeVariable_Double("col7", "")    
                                                            ,new ExchangeVariable_Double("col8", "")    
                                                            ,new ExchangeVariable_Double("col9", "")    
                                                            ,new ExchangeVariable_Double("col10", "")    
                                                            ,new ExchangeVariable_Double("col11", "")    
                                                            ,new ExchangeVariable_Double("col12", "")    
                                                            ,new ExchangeVariable_Double("col13", "")    
                                                            ,new ExchangeVariable_Double("col14", "")    
                                                            ,new ExchangeVariable_Double("col15", "")    
                                                            ,new ExchangeVariable_Double("col16", "")    
                                                            ,new ExchangeVariable_Double("col17", "")    
                                                            ,new ExchangeVariable_Double("col18", "")    
                                                            };
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);                        
                                                    }
                
                public Correccion()
                {
                    // Exchange name correccion with true for bRepeatable.
                    this("correccion", true, false);                    
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
                
               
                /**
                 * Offset 0 is id_corr_com, a Long.
                 */
                public long getIdCorrCom() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
                }
                
                /**
                 * Presence of id_corr_com.
                 */
                public boolean existsIdCorrCom()
                {
                    try
                    {
                        getIdCorrCom();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 1 is this item's optimist_lock.
                 */
                public long getOptimistLock() throws InvalidRequest
                {
                    return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
                }
                
                /**
                 * True when optimist_lock can be read.
                 */
                public boolean existsOptimistLock()
                {
                    try
                    {
                        getOptimistLock();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * Offset 2 is fc_cen, cast to Double here, whereas the container's fc_cen getter
                 * returns a String.
                 */
                public double getFcCen() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], true)).doubleValue();
                }
                
                /**
                 * Only the read is tested, so a stored 0.0 still reports true.
                 */
                public boolean existsFcCen()
                {
                    try
                    {
                        getFcCen();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col1 at offset 3.
                 */
                public double getCol1() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest.
                 */
                public boolean existsCol1()
                {
                    try
                    {
                        getCol1();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col2 at offset 4.
                 */
                public double getCol2() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], true)).doubleValue();
                }
                
                /**
                 * Presence of col2.
                 */
                public boolean existsCol2()
                {
                    try
                    {
                        getCol2();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col3 at offset 5.
                 */
                public double getCol3() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsCol3()
                {
                    try
                    {
                        getCol3();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col4 at offset 6.
                 */
                public double getCol4() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).doubleValue();
                }
                
                /**
                 * Presence of col4.
                 */
                public boolean existsCol4()
                {
                    try
                    {
                        getCol4();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col5 at offset 7.
                 */
                public double getCol5() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], true)).doubleValue();
                }
                
                /**
                 * False only if the col5 read throws InvalidRequest.
                 */
                public boolean existsCol5()
                {
                    try
                    {
                        getCol5();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col6 at offset 8.
                 */
                public double getCol6() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).doubleValue();
                }
                
                /**
                 * Presence of col6.
                 */
                public boolean existsCol6()
                {
                    try
                    {
                        getCol6();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col7 at offset 9.
                 */
                public double getCol7() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsCol7()
                {
                    try
                    {
                        getCol7();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col8 at offset 10.
                 */
                public double getCol8() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).doubleValue();
                }
                
                /**
                 * Presence of col8.
                 */
                public boolean existsCol8()
                {
                    try
                    {
                        getCol8();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col9 at offset 11.
                 */
                public double getCol9() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest.
                 */
                public boolean existsCol9()
                {
                    try
                    {
                        getCol9();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col10 at offset 12.
                 */
                public double getCol10() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true)).doubleValue();
                }
                
                /**
                 * Presence of col10.
                 */
                public boolean existsCol10()
                {
                    try
                    {
                        getCol10();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col11 at offset 13.
                 */
                public double getCol11() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsCol11()
                {
                    try
                    {
                        getCol11();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col12 at offset 14.
                 */
                public double getCol12() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], true)).doubleValue();
                }
                
                /**
                 * Presence of col12.
                 */
                public boolean existsCol12()
                {
                    try
                    {
                        getCol12();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col13 at offset 15.
                 */
                public double getCol13() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true)).doubleValue();
                }
                
                /**
                 * False only if the col13 read throws InvalidRequest.
                 */
                public boolean existsCol13()
                {
                    try
                    {
                        getCol13();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col14 at offset 16.
                 */
                public double getCol14() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true)).doubleValue();
                }
                
                /**
                 * Presence of col14.
                 */
                public boolean existsCol14()
                {
                    try
                    {
                        getCol14();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col15 at offset 17.
                 */
                public double getCol15() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], true)).doubleValue();
                }
                
                /**
                 * Readable means present.
                 */
                public boolean existsCol15()
                {
                    try
                    {
                        getCol15();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col16 at offset 18.
                 */
                public double getCol16() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true)).doubleValue();
                }
                
                /**
                 * Presence of col16.
                 */
                public boolean existsCol16()
                {
                    try
                    {
                        getCol16();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col17 at offset 19.
                 */
                public double getCol17() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], true)).doubleValue();
                }
                
                /**
                 * False only on InvalidRequest.
                 */
                public boolean existsCol17()
                {
                    try
                    {
                        getCol17();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
               
                /**
                 * col18 at offset 20, the last scalar; a definition appended after it would take
                 * offset 21.
                 */
                public double getCol18() throws InvalidRequest
                {
                    return ((Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 20], true)).doubleValue();
                }
                
                /**
                 * Presence of col18.
                 */
                public boolean existsCol18()
                {
                    try
                    {
                        getCol18();
                        return true;
                    }
                    catch(InvalidRequest e)
                    {
                        return false;
                    }
                }
                
                   
            

            }
                        

            }
                        
    }    
}
