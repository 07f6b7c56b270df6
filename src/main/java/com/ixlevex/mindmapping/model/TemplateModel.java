/*
 * Groups template entries under one category title. Each TemplateName builds an asset image URL
 * and a template file path from its category and file name.
 */
package com.ixlevex.mindmapping.model;

import java.util.ArrayList;

public class TemplateModel {
    String titleCategory;
    /**
     * The constructor replaces this empty list with the one it is given.
     */
    ArrayList<TemplateName> templateNames = new ArrayList<>();

    public TemplateModel(String titleCategory, ArrayList<TemplateName> templateNames) {
        this.titleCategory = titleCategory;
        this.templateNames = templateNames;
    }

    public String getTitleCategory() {
        // Capitalises only the first letter and lowercases the rest: "BUSINESS" shows as
        // "Business". The title must not be empty, because substring(0, 1) throws on an empty
        // string.
        return titleCategory.substring(0, 1).toUpperCase() + titleCategory.substring(1).toLowerCase();
    }

    public void setTitleCategory(String titleCategory) {
        this.titleCategory = titleCategory;
    }

    public ArrayList<TemplateName> getTemplateNames() {
        return templateNames;
    }

    public void setTemplateNames(ArrayList<TemplateName> templateNames) {
        this.templateNames = templateNames;
    }

    public static class TemplateName {
        String category;
        String fileName;

        public TemplateName(String category, String fileName) {
            this.category = category;
            this.fileName = fileName;
        }

        public String getCategory() {
            return category;
        }

        public String getImagePath() {
            return "file:///android_asset/template_image/" + category + "/" + fileName + ".png";
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFilePath() {
            // Uses the same category and name as getImagePath, but under template/ and with no
            // extension added: "x" and "y" give template/x/y.
            return "template/" + category + "/" + fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }
}
