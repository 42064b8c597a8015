/*
 * Describes, as nested exchange structures, the tree of an insert-document request: a root named
 * CenSapInsertDocument holds CenSapDates, which holds one document with eleven typed fields and a
 * type_argument that may repeat argument entries carrying a string value. Each structure registers
 * its child definitions in its constructor and keeps the base index the append call returns. Its
 * getters read a child at that base plus a fixed offset and cast it to the expected type. Each
 * exists method reports false when the read throws InvalidRequest, and otherwise when the value is
 * null or, for arguments, when none are present.
 */
package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

/**
 * The request contract exposes only the CenSapDates subtree; existsCenSapDates lets a caller check
 * for it before calling getCenSapDates, which may throw InvalidRequest.
 */
public interface ICenSapInsertDocumentRequest extends Request, IValidable {

	public CenSapDates getCenSapDates() throws InvalidRequest;

	public boolean existsCenSapDates();


    /**
     * Root structure of the request; its one complex child is a CenSapDates definition at offset 0
     * from nInitialComplexDefinition.
     */
    static class __CenSapInsertDocument__ extends isf.servlets.ExchangeStructure3 {    	   
        /**
         * Base index returned by appendComplexDefinitions; getCenSapDates adds 0 to it, so the
         * order of the array built in the constructor fixes which child each offset reaches.
         */
        private int nInitialComplexDefinition;
    	protected __CenSapInsertDocument__(String strName, boolean bRepeatable, boolean bMandatory) {
    		super(strName, bRepeatable, bMandatory);
    		isf.servlets.ExchangeStructure[] complexDefinitions;
    			complexDefinitions = new isf.servlets.ExchangeStructure[] {
    				new CenSapDates()
            	};
    		
    		// Storing the returned index lets the getters address this child relative to wherever
    		// the append placed it.
    		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    	}

        /**
         * The public constructor passes false for both flags and then installs a
         * StructureArrangerNudeImpl2; the protected constructor alone sets no arranger, and child
         * definitions are created through their public constructors so each gets one.
         */
        public __CenSapInsertDocument__() {
            this("CenSapInsertDocument", false, false);
        	this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
      
        /**
         * Reads instance 0 of the first complex child and casts it; CenSapDates is built with
         * bRepeatable false, so index 0 is the only instance read.
         */
        public CenSapDates getCenSapDates() throws InvalidRequest {
        	return (CenSapDates) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);	
        }
      
        /**
         * Returns true only for a non-null CenSapDates; an InvalidRequest from the read is
         * swallowed and reported as false.
         */
        public boolean existsCenSapDates() {
        	try { CenSapDates T=getCenSapDates(); if (T!=null) { return true; } else { return false; } 
        	} catch (InvalidRequest e) { return false; }
        }
    }

    /**
     * Middle level of the request tree, wrapping a single non-repeatable document definition in
     * the same base-plus-offset way as the root.
     */
    static class CenSapDates extends isf.servlets.ExchangeStructure3 {    	   
        private int nInitialComplexDefinition;
    	protected CenSapDates(String strName, boolean bRepeatable, boolean bMandatory) {
    		super(strName, bRepeatable, bMandatory);
    		isf.servlets.ExchangeStructure[] complexDefinitions;
    			complexDefinitions = new isf.servlets.ExchangeStructure[] {
    				new Document()
            	};
    		
    		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

    	}

        public CenSapDates() {
            this("CenSapDates", false, false);
        	this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }
      
        /**
         * Instance 0 at offset 0, since the document is the only complex child registered here.
         */
        public Document getDocument() throws InvalidRequest {
        	return (Document) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);	
        }
      
        public boolean existsDocument() {
        	try { Document T=getDocument(); if (T!=null) { return true; } else { return false; } 
        	} catch (InvalidRequest e) { return false; }
        }


        /**
         * Holds the document's scalar fields and its type_argument child; two base indexes are
         * kept because simple and complex definitions are appended by separate calls, each
         * returning its own base.
         */
        public static class Document extends isf.servlets.ExchangeStructure3 {    	   
            private int nInitialSimpleDefinition, nInitialComplexDefinition;
        	protected Document(String strName, boolean bRepeatable, boolean bMandatory) {
        		super(strName, bRepeatable, bMandatory);
        		isf.servlets.ExchangeVariable[] simpleDefinitions;
        		// The position of each entry is its getter offset: id_node is +0 and sipad_code is
        		// +10, so reordering or inserting here shifts what every later getter reads and
        		// can break its cast.
        		simpleDefinitions = new isf.servlets.ExchangeVariable[] {
        			new isf.servlets.ExchangeVariable_Long("id_node", "", true),
        			new isf.servlets.ExchangeVariable_String("type_document", "", true),
					new isf.servlets.ExchangeVariable_Date("emission_date", "", true),
					new isf.servlets.ExchangeVariable_String("num_document", ""),
        			new isf.servlets.ExchangeVariable_String("id_beneficiary", "", true),
        			new isf.servlets.ExchangeVariable_String("type_beneficiary", "", true),
        			new isf.servlets.ExchangeVariable_Date("initial_date", "", true),
        			new isf.servlets.ExchangeVariable_Date("end_date", ""),
        			new isf.servlets.ExchangeVariable_Boolean("active", "", true),
        			new isf.servlets.ExchangeVariable_String("description", "", true),
        			new isf.servlets.ExchangeVariable_String("sipad_code", ""),
				};
        		// This local array shadows the inherited simpleDefinitions; the getters index the
        		// inherited one with the base stored here.
        		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        		isf.servlets.ExchangeStructure[] complexDefinitions;
        			complexDefinitions = new isf.servlets.ExchangeStructure[] {
        				new TypeArgument()
                	};
        		
        		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        	}

            public Document() {
                this("document", false, false);
            	this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
            }
          
            /**
             * type_argument sits at complex offset 0 and is read as its single instance.
             */
            public TypeArgument getTypeArgument() throws InvalidRequest {
            	return (TypeArgument) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);	
            }
          
            public boolean existsTypeArgument() {
            	try { TypeArgument T=getTypeArgument(); if (T!=null) { return true; } else { return false; } 
            	} catch (InvalidRequest e) { return false; }
            }
            /**
             * Each scalar getter reads the definition at base plus its fixed offset and casts to
             * the Java type of that entry, here Long for the ExchangeVariable_Long named id_node.
             */
            public Long getIdNode() throws InvalidRequest {
            	return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
          
            public boolean existsIdNode() {
            	try { Long T=getIdNode(); if (T!=null) { return true; } else { return false; } }
            	catch (InvalidRequest e) { return false; }
            }
            
			public String getTypeDocument() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}

			public boolean existsTypeDocument() {
				try {
					String T = getTypeDocument();

					if (T != null) {
						return true;
					} else {
						return false;
					}
				} catch (InvalidRequest e) {
					return false;
				}
			}
			
			/**
			 * Offset 2 is emission_date, an ExchangeVariable_Date, hence the java.util.Date cast.
			 */
			public java.util.Date getEmissionDate() throws InvalidRequest {
				return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}

			public boolean existsEmissionDate() {
				try {
					java.util.Date T = getEmissionDate();

					if (T != null) {
						return true;
					} else {
						return false;
					}
				} catch (InvalidRequest e) {
					return false;
				}
			}
			
			public String getNumDocument() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}

			public boolean existsNumDocument() {
				try {
					String T = getNumDocument();

					if (T != null) {
						return true;
					} else {
						return false;
					}
				} catch (InvalidRequest e) {
					return false;
				}
			}
			
            public String getIdBeneficiary() throws InvalidRequest {
            	return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
            }
          
            public boolean existsIdBeneficiary() {
            	try { String T=getIdBeneficiary(); if (T!=null) { return true; } else { return false; } }
            	catch (InvalidRequest e) { return false; }
            }
			public String getTypeBeneficiary() throws InvalidRequest {
				return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
			}

			public boolean existsTypeBeneficiary() {
				try {
					String T = getTypeBeneficiary();

					if (T != null) {
						return true;
					} else {
						return false;
					}
				} catch (InvalidRequest e) {
					return false;
				}
			}
			
			public java.util.Date getInitialDate() throws InvalidRequest {
				return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
			}

			public boolean existsInitialDate() {
				try {
					java.util.Date T = getInitialDate();

					if (T != null) {
						return true;
					} else {
						return false;
					}
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * Worked offset: end_date is the eighth entry, so it is read at base + 7; with a base
			 * of 0 that is simpleDefinitions[7].
			 */
			public java.util.Date getEndDate() throws InvalidRequest {
				return (java.util.Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
			}

			public boolean existsEndDate() {
				try {
					java.util.Date T = getEndDate();

					if (T != null) {
						return true;
					} else {
						return false;
					}
				} catch (InvalidRequest e) {
					return false;
				}
			}

			/**
			 * A Boolean wrapper is returned, so a false value still counts as present in
			 * existsActive; only null or an InvalidRequest gives false there.
			 */
			public Boolean getActive() throws InvalidRequest {
				return (Boolean) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
			}

			public boolean existsActive() {
				try {
					Boolean T = getActive();

					if (T != null) {
						return true;
					} else {
						return false;
					}
				} catch (InvalidRequest e) {
					return false;
				}
			}
			
            public String getDescription() throws InvalidRequest {
            	return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
            }
          
            public boolean existsDescription() {
            	try { String T=getDescription(); if (T!=null) { return true; } else { return false; } }
            	catch (InvalidRequest e) { return false; }
            }
            /**
             * sipad_code is the last entry, offset 10 of the eleven simple definitions.
             */
            public String getSipadCode() throws InvalidRequest {
            	return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], false);
            }
          
            public boolean existsSipadCode() {
            	try { String T=getSipadCode(); if (T!=null) { return true; } else { return false; } }
            	catch (InvalidRequest e) { return false; }
            }


            /**
             * Container for the argument list; unlike the levels above, its child is repeatable,
             * so it offers a count and indexed access instead of a single-instance getter.
             */
            public static class TypeArgument extends isf.servlets.ExchangeStructure3 {    	   
                private int nInitialComplexDefinition;
            	protected TypeArgument(String strName, boolean bRepeatable, boolean bMandatory) {
            		super(strName, bRepeatable, bMandatory);
            		isf.servlets.ExchangeStructure[] complexDefinitions;
            			complexDefinitions = new isf.servlets.ExchangeStructure[] {
            				new Argument()
                    	};
            		
            		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

            	}

                public TypeArgument() {
                    this("type_argument", false, false);
                	this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                }
              
                /**
                 * Counts instances of the argument child; with getArgument a caller can walk
                 * indexes 0 to count - 1.
                 */
                public int getArgumentCount() throws InvalidRequest {
                	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();	
                }
              
                public Argument getArgument(int nArgument_Index) throws InvalidRequest {
                	return (Argument) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nArgument_Index);	
                }
              
                /**
                 * Presence here means at least one argument: a count of 0 or an InvalidRequest
                 * both give false.
                 */
                public boolean existsArgument() {
                	try { 
                		return (getArgumentCount() > 0);
                	} catch (InvalidRequest e) { return false; }
                }


                /**
                 * A single repeatable entry carrying one string field named value at simple offset
                 * 0.
                 */
                public static class Argument extends isf.servlets.ExchangeStructure3 {    	   
                    private int nInitialSimpleDefinition;
                	protected Argument(String strName, boolean bRepeatable, boolean bMandatory) {
                		super(strName, bRepeatable, bMandatory);
                		isf.servlets.ExchangeVariable[] simpleDefinitions;
                		simpleDefinitions = new isf.servlets.ExchangeVariable[] {
                			new isf.servlets.ExchangeVariable_String("value", "", true)                	        	};
                		nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

                	}

                    public Argument() {
                        // The true here is bRepeatable, making argument the only repeatable
                        // structure in this request.
                        this("argument", true, false);
                    	this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
                    }
                  
                    /**
                     * Returns the string at offset 0; existsValue treats a null here as a missing
                     * value.
                     */
                    public String getValue() throws InvalidRequest {
                    	return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
                    }
                  
                    public boolean existsValue() {
                    	try { String T=getValue(); if (T!=null) { return true; } else { return false; } }
                    	catch (InvalidRequest e) { return false; }
                    }
                }
            }
        }
    }
}
