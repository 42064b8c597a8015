/*
 * Defines the request tree for modifying a permit type: a root structure holds one Data element,
 * and Data holds six simple fields plus a ListadoAcciones list of repeatable itemAccion entries.
 * Each structure registers its fields in its constructor by appending definition arrays. It saves
 * the start index that each append returns, and each getter reads at that start plus a fixed
 * offset, so array order and getter offsets must stay in step. Readers walk down the tree with
 * getData, then getListadoAcciones, then getItemAccionCount and getItemAccion by index.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeModifTipoPermisoTrabajoInRequest extends isf.servlets.Request,isf.servlets.IValidable {

    
    /**
     * 
     * 
     * @return the value of field 'Data'.
     */
    public Data getData()
        throws isf.servlets.InvalidRequest;
    /**
     * Root structure of the request; its protected constructor registers one complex definition,
     * Data, and keeps the index where it was placed so getData can find it.
     */
    public static class __CenOpeModifTipoPermisoTrabajoIn__ extends isf.servlets.ExchangeStructure {
        
        protected __CenOpeModifTipoPermisoTrabajoIn__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName,bMandatory,bRepeatable);
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                    		new Data()
            };
            // appendComplexDefinitions returns the index of the first appended entry; with a
            // single entry, Data sits exactly at that index, which is why getData adds 0.
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }
        
        /**
         * Only the public no-argument constructors in this file install a
         * StructureArrangerNudeImpl; a subclass that calls the protected constructor directly gets
         * no arranger from this class.
         */
        public __CenOpeModifTipoPermisoTrabajoIn__() {
            this("CenOpeModifTipoPermisoTrabajoIn",false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
        
        public Data getData() throws isf.servlets.InvalidRequest {
            // Reads instance 0 of the Data definition, so only the first Data element is returned.
            return (Data) this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
        }
        
        private int nInitialComplexDefinition;
    }
    static public class Data extends isf.servlets.ExchangeStructure {
        
        protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName,bMandatory,bRepeatable);
            // The order of this array fixes the getter offsets: id_tipo_permiso +0, tipo_permiso
            // +1, descripcion_permiso +2, codigo_permiso +3, se_peligro +4, optimistLock +5;
            // inserting or reordering an entry requires changing the matching offsets below.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    		new isf.servlets.ExchangeVariable_Long("id_tipo_permiso","",true),
                    		new isf.servlets.ExchangeVariable_String("tipo_permiso","",true),
                    		new isf.servlets.ExchangeVariable_String("descripcion_permiso","",true),
                    		new isf.servlets.ExchangeVariable_String("codigo_permiso","",true),
                    		new isf.servlets.ExchangeVariable_Boolean("se_peligro","",true),
                    		new isf.servlets.ExchangeVariable_Long("optimistLock","",true)
            };
            // Simple and complex definitions are appended to separate lists, so Data keeps one
            // start index for each.
            this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                    		new ListadoAcciones()
            };
            this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
        }
        
        public Data() {
            this("Data",false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
        
        public ListadoAcciones getListadoAcciones() throws isf.servlets.InvalidRequest {
            return (ListadoAcciones) this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
        }
        
        public Long getIdTipoPermiso() throws isf.servlets.InvalidRequest {
            // These getters pass false to readFieldValue and return the boxed object as read, so
            // callers get a Long, String or Boolean rather than a primitive.
            return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false);
        }
        
        public String getTipoPermiso() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],false);
        }
        public String getDescripcionPermiso() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],false);
        }
        
        public String getCodigoPermiso() throws isf.servlets.InvalidRequest {
            return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+3],false);
        }
        
        public Boolean getSePeligro() throws isf.servlets.InvalidRequest {
            return (Boolean) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+4],false);
        }
        
        public Long getOptimistLock() throws isf.servlets.InvalidRequest {
            return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+5],false);
        }
        
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        /**
         * List wrapper with no simple fields of its own; its only definition is the itemAccion
         * entry, reached by count and index.
         */
        static public class ListadoAcciones extends isf.servlets.ExchangeStructure {
            
            protected ListadoAcciones(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName,bMandatory,bRepeatable);
                isf.servlets.ExchangeStructure[] complexDefinitions = {
                        		new ItemAccion()
                };
                this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
            }
            
            public ListadoAcciones() {
                this("ListadoAcciones",false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
            
            /**
             * Number of itemAccion instances read; valid indexes for getItemAccion run from 0 to
             * this count minus one, e.g. a count of 3 allows 0, 1 and 2.
             */
            public int getItemAccionCount() throws isf.servlets.InvalidRequest {
                return this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstanceCount();
            }
            
            public ItemAccion getItemAccion(int nInstance) throws isf.servlets.InvalidRequest {
                return (ItemAccion) this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(nInstance);
            }
            
            private int nInitialComplexDefinition;
            /**
             * One action entry whose three fields sit at offsets 0 to 2 from its own start index:
             * codigo_accion, orden and optimistLock.
             */
            static public class ItemAccion extends isf.servlets.ExchangeStructure {
                
                protected ItemAccion(String strName, boolean bRepeatable, boolean bMandatory) {
                    super(strName,bMandatory,bRepeatable);
                    isf.servlets.ExchangeVariable[] simpleDefinitions = {
                            		new isf.servlets.ExchangeVariable_String("codigo_accion","",true),
                            		new isf.servlets.ExchangeVariable_Long("orden","",true),
                            		new isf.servlets.ExchangeVariable_Long("optimistLock","",true)
                    };
                    this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
                }
                
                public ItemAccion() {
                    // Unlike Data and ListadoAcciones, which pass false for both flags, this
                    // element is built with both flags set to true, matching its use as an indexed
                    // list entry.
                    this("itemAccion",true, true);
                    writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
                }
                
                public String getCodigoAccion() throws isf.servlets.InvalidRequest {
                    return (String) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0],false);
                }
                public Long getOrden() throws isf.servlets.InvalidRequest {
                    return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1],false);
                }
                
                public Long getOptimistLock() throws isf.servlets.InvalidRequest {
                    return (Long) this.readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2],false);
                }
                
                private int nInitialSimpleDefinition;
            }
            
        }
        
    }
    
}
